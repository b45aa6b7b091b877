// Stand-in for WorkManager ExecutionListener (shrunk E0.c_2); compile-only: nothing in the app runs it.
package E0;

public interface c_2 {
    void b(M0.j id, boolean needsReschedule);
}
