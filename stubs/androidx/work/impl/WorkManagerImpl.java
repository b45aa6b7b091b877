// Stand-in for androidx.work WorkManagerImpl: one per application Context. Unique periodic work runs its worker on
// a daemon thread at once and then every interval, in this process only.
package androidx.work.impl;

import android.content.Context;
import android.util.Log;

import androidx.work.PeriodicWorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.impl.model.WorkSpec;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class WorkManagerImpl {
    private static final Map<Context, WorkManagerImpl> INSTANCES = new HashMap<>();

    private final Context context;
    private final Map<String, ScheduledFuture<?>> uniqueWork = new HashMap<>();
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "WorkManager");
        thread.setDaemon(true);
        return thread;
    });

    private WorkManagerImpl(Context context) {
        this.context = context;
    }

    public static synchronized WorkManagerImpl getInstance(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        WorkManagerImpl instance = INSTANCES.get(appContext);
        if (instance == null) {
            instance = new WorkManagerImpl(appContext);
            INSTANCES.put(appContext, instance);
        }
        return instance;
    }

    // The app enqueues with policy 2 (KEEP): work already scheduled under the name stays as it is.
    synchronized void enqueueUniquePeriodic(String name, int policy, PeriodicWorkRequest request) {
        if (uniqueWork.containsKey(name)) {
            return;
        }
        WorkSpec spec = request.mWorkSpec;
        uniqueWork.put(name, executor.scheduleAtFixedRate(() -> runWorker(spec), 0L, spec.intervalDuration, TimeUnit.MILLISECONDS));
    }

    // A throwing worker is logged and the schedule goes on.
    private void runWorker(WorkSpec spec) {
        try {
            Worker worker = (Worker) spec.workerClass.getConstructor(Context.class, WorkerParameters.class)
                    .newInstance(context, new WorkerParameters(spec.input));
            worker.doWork();
        } catch (Throwable e) {
            Log.e(WorkSpec.TAG, "Worker " + spec.workerClass.getName() + " failed", e);
        }
    }
}
