// Stand-in for WorkManager SettableFuture (shrunk O0.k_2); compile-only: nothing in the app runs it.
package O0;

public class k_2 {
    public Object l;

    public boolean cancel(boolean mayInterruptIfRunning) {
        throw new UnsupportedOperationException();
    }

    public boolean j(Object value) {
        throw new UnsupportedOperationException();
    }

    public boolean l(b3.b_2 future) {
        throw new UnsupportedOperationException();
    }
}
