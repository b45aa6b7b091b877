// Stand-in for WorkManager ListenableWorker; compile-only: nothing in the app runs it.
package androidx.work;

public abstract class ListenableWorker {
    public b3.b_2 a() {
        throw new UnsupportedOperationException();
    }
}
