// Stand-in for com.google.firebase.messaging.NotificationParams: reads FCM's notification keys
// ("gcm.n.*") from a message bundle.
package com.google.firebase.messaging;

import android.os.Bundle;

public class NotificationParams {
    private final Bundle data;

    public NotificationParams(Bundle data) {
        this.data = new Bundle(data);
    }

    public static boolean isNotification(Bundle data) {
        return "1".equals(data.getString("gcm.n.e"))
                || data.getString("gcm.n.title") != null
                || data.getString("gcm.n.body") != null;
    }

    public String getString(String key) {
        return data.getString(key);
    }
}
