// Stand-in for WorkManager WorkLauncher (shrunk M0.r_2); compile-only: nothing in the app runs it.
package M0;

public interface r_2 {
    void r(E0.n_2 token, int reason);
}
