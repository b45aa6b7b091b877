// Stand-in for WorkManager ConstraintTrackingWorkerKt (shrunk Q0.a_2); compile-only: nothing in the app runs it.
package Q0;

public class a_2 {
    public static String a;
}
