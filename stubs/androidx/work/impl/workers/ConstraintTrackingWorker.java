// Stand-in for WorkManager ConstraintTrackingWorker; compile-only: nothing in the app runs it.
package androidx.work.impl.workers;

public class ConstraintTrackingWorker {
    public Object q;
    public boolean r;
    public O0.k_2 s;
}
