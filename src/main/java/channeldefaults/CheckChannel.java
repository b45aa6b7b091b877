package channeldefaults;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The channel of the background notification check: create() makes it and describe() describes it.
 */
public final class CheckChannel {
    private CheckChannel() {
    }

    public static NotificationChannel create() {
        // Notifications must post with this same id. Once a channel exists, recreating it does not
        // change its importance.
        return new NotificationChannel("notification_channel_id", "Notificaciones", NotificationManager.IMPORTANCE_HIGH);
    }

    public static void describe(NotificationChannel channel) {
        channel.setDescription("Nuevas notificaciones de Tu Comodín");
    }
}
