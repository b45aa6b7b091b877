package app.handlers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Registered by the dashboard for screen on and off; it logs the change.
 */
public final class ScreenLockReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Log.d("ScreenLockReceiver", "Pantalla: " + intent.getAction());
    }
}
