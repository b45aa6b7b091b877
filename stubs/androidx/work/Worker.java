// Stand-in for androidx.work.Worker: a worker whose doWork() runs on WorkManager's background thread.
package androidx.work;

import android.content.Context;

public abstract class Worker extends ListenableWorker {
    private final Context mAppContext;

    public Worker(Context context, WorkerParameters workerParams) {
        mAppContext = context;
    }

    public final Context getApplicationContext() {
        return mAppContext;
    }

    public abstract Result doWork();
}
