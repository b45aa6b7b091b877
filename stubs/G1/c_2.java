// Stand-in for kittinunf's Result<V, E> (shrunk G1.c_2): a() is the value (the body bytes), b() the error.
package G1;

public class c_2<V, E> {
    private final V value;
    private final E error;

    public c_2(V value, E error) {
        this.value = value;
        this.error = error;
    }

    public V a() {
        return value;
    }

    public E b() {
        return error;
    }
}
