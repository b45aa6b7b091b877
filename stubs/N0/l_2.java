// Stand-in for WorkManager SerialExecutorImpl (shrunk N0.l_2); compile-only: nothing in the app runs it.
package N0;

public class l_2 {
    public void a() {
        throw new UnsupportedOperationException();
    }
}
