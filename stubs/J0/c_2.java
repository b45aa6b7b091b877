// Stand-in for WorkManager ConstraintListener (shrunk J0.c_2); compile-only: nothing in the app runs it.
package J0;

public interface c_2 {
    void a(Object newValue);
}
