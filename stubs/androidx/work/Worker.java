// Stand-in for androidx.work.Worker: l = application Context, f() = doWork(). No other member may be named
// f (NotificationService calls K4.f(...) by its short name).
package androidx.work;

import android.content.Context;

public abstract class Worker {
    protected final Context l;

    public Worker(Context context, WorkerParameters workerParams) {
        l = context;
    }

    public abstract D0.p_2 f();
}
