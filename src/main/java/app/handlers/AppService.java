package app.handlers;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started by the dashboard; it keeps no state and is not bound.
 */
public final class AppService extends Service {
    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // If the process is killed, the system does not restart this service.
        return START_NOT_STICKY;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Returning null refuses every bind.
        return null;
    }
}
