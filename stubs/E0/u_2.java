// Stand-in for WorkManager WorkerWrapper (shrunk E0.u_2); compile-only: nothing in the app runs it.
package E0;

public class u_2 {
    public O0.k_2 A;
}
