// Stand-in for kittinunf's Result<V, E>: component1() is the value (the body bytes), component2() the error;
// Success and Failure are its two kinds.
package com.github.kittinunf.result;

public class Result<V, E> {
    private final V value;
    private final E error;

    public Result(V value, E error) {
        this.value = value;
        this.error = error;
    }

    public V component1() {
        return value;
    }

    public E component2() {
        return error;
    }

    public static class Success extends Result {
        public final Object value;

        public Success(Object value) {
            super(value, null);
            this.value = value;
        }
    }

    public static class Failure extends Result {
        public final Object error;

        public Failure(Object error) {
            super(null, error);
            this.error = error;
        }
    }
}
