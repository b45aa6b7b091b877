/*
 * Builds the notification channel "default_channel_id" at default importance. Callers still have
 * to register it with NotificationManager.
 */
package channeldefaults;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The channel of push messages.
 */
public final class DefaultChannel {
    private DefaultChannel() {
    }

    public static NotificationChannel create() {
        return new NotificationChannel("default_channel_id", "Mensajes", NotificationManager.IMPORTANCE_DEFAULT);
    }
}
