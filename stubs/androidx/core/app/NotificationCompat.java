// Stand-in for androidx.core NotificationCompat: Builder fills mNotification (small icon in mNotification.icon),
// mContentTitle, mContentText, mPriority and mContentIntent, and build() hands them on to
// android.app.Notification.Builder; BigPictureStyle holds the picture.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.graphics.drawable.IconCompat;

public final class NotificationCompat {
    private NotificationCompat() {
    }

    public static class Builder {
        private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

        private final Context context;
        private final String channelId;
        private boolean autoCancel;
        private Object style;

        public Notification mNotification = new Notification();
        public CharSequence mContentTitle;
        public CharSequence mContentText;
        public int mPriority;
        public PendingIntent mContentIntent;

        public Builder(Context context, String channelId) {
            this.context = context;
            this.channelId = channelId;
        }

        public static CharSequence limitCharSequenceLength(CharSequence text) {
            if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) {
                return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
            }
            return text;
        }

        public Builder setAutoCancel(boolean autoCancel) {
            this.autoCancel = autoCancel;
            return this;
        }

        public Builder setStyle(Object style) {
            this.style = style;
            return this;
        }

        public Notification build() {
            Notification.Builder builder = new Notification.Builder(context, channelId)
                    .setSmallIcon(mNotification.icon)
                    .setContentTitle(mContentTitle)
                    .setContentText(mContentText)
                    .setPriority(mPriority)
                    .setAutoCancel(autoCancel)
                    .setContentIntent(mContentIntent);
            // Only BigPictureStyle is applied, and any other style object is dropped without
            // notice. androidx applies each of its Style types. A picture icon that holds no
            // Bitmap gives a null picture here.
            if (style instanceof BigPictureStyle) {
                IconCompat picture = ((BigPictureStyle) style).mPictureIcon;
                Bitmap bitmap = picture != null && picture.mObj1 instanceof Bitmap ? (Bitmap) picture.mObj1 : null;
                builder.setStyle(new Notification.BigPictureStyle().bigPicture(bitmap));
            }
            return builder.build();
        }
    }

    public static class BigPictureStyle {
        public IconCompat mPictureIcon;
    }
}
