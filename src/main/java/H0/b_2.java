package H0;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The channel of the background notification check (outlined by the shrinker): m() is the API-level
 * guard, a() creates the channel and o() describes it.
 */
public final class b_2 {
    private b_2() {
    }

    public static void m() {
    }

    public static NotificationChannel a() {
        return new NotificationChannel("notification_channel_id", "Notificaciones", NotificationManager.IMPORTANCE_HIGH);
    }

    public static void o(NotificationChannel channel) {
        channel.setDescription("Nuevas notificaciones de Tu Comodín");
    }
}
