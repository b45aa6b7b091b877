// Stand-in for WorkManager ConstraintTracker (shrunk K0.e_2); compile-only: nothing in the app runs it.
package K0;

public class e_2 {
    public Object e;
}
