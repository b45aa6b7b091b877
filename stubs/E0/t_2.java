// Stand-in for androidx.work WorkManagerImpl (shrunk E0.t_2): one per application Context. Unique
// periodic work runs its worker on a daemon thread at once and then every interval, in this process only.
package E0;

import android.content.Context;
import android.util.Log;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class t_2 {
    private static final Map<Context, t_2> INSTANCES = new HashMap<>();

    private final Context context;
    private final Map<String, ScheduledFuture<?>> uniqueWork = new HashMap<>();
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "WorkManager");
        thread.setDaemon(true);
        return thread;
    });

    private t_2(Context context) {
        this.context = context;
    }

    public static synchronized t_2 q(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        t_2 instance = INSTANCES.get(appContext);
        if (instance == null) {
            instance = new t_2(appContext);
            INSTANCES.put(appContext, instance);
        }
        return instance;
    }

    // The app enqueues with policy 2 (KEEP): work already scheduled under the name stays as it is.
    synchronized void enqueueUniquePeriodic(String name, int policy, D0.z_2 request) {
        if (uniqueWork.containsKey(name)) {
            return;
        }
        M0.o_2 spec = request.b;
        uniqueWork.put(name, executor.scheduleAtFixedRate(() -> runWorker(spec), 0L, spec.h, TimeUnit.MILLISECONDS));
    }

    // A throwing worker is logged and the schedule goes on.
    private void runWorker(M0.o_2 spec) {
        try {
            Worker worker = (Worker) spec.c.getConstructor(Context.class, WorkerParameters.class)
                    .newInstance(context, new WorkerParameters(spec.e));
            worker.f();
        } catch (Throwable e) {
            Log.e(M0.o_2.x, "Worker " + spec.c.getName() + " failed", e);
        }
    }
}
