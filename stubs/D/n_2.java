// Stand-in for androidx.core NotificationCompat.Builder (shrunk D.n_2): s = the notification (small icon
// in s.icon), e = title, f_2 = text, j = priority, g = content intent; a() = build() through
// android.app.Notification.Builder.
package D;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

public class n_2 {
    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    private final Context context;
    private final String channelId;
    private boolean autoCancel;
    private Object style;

    public Notification s = new Notification();
    public CharSequence e;
    public CharSequence f_2;
    public int j;
    public PendingIntent g;

    public n_2(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public static CharSequence b(CharSequence text) {
        if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) {
            return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        }
        return text;
    }

    public n_2 c(boolean autoCancel) {
        this.autoCancel = autoCancel;
        return this;
    }

    public n_2 e(Object style) {
        this.style = style;
        return this;
    }

    public Notification a() {
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setSmallIcon(s.icon)
                .setContentTitle(e)
                .setContentText(f_2)
                .setPriority(j)
                .setAutoCancel(autoCancel)
                .setContentIntent(g);
        if (style instanceof k_2) {
            androidx.core.graphics.drawable.IconCompat picture = ((k_2) style).m;
            Bitmap bitmap = picture != null && picture.b instanceof Bitmap ? (Bitmap) picture.b : null;
            builder.setStyle(new Notification.BigPictureStyle().bigPicture(bitmap));
        }
        return builder.build();
    }
}
