// Stand-in for androidx AbstractResolvableFuture (shrunk t.g_2); compile-only: nothing in the app runs it.
package t;

public abstract class g_2 {
    public boolean j(Object value) {
        throw new UnsupportedOperationException();
    }

    public boolean k(Throwable throwable) {
        throw new UnsupportedOperationException();
    }
}
