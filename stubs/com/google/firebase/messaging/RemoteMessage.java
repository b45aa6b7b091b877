// Stand-in for com.google.firebase.messaging.RemoteMessage: bundle = the message's extras; notification starts
// null, as the library fills it lazily (the caller does that from NotificationParams). Notification holds the
// title and body of a notification message.
package com.google.firebase.messaging;

import android.os.Bundle;

public class RemoteMessage {
    public final Bundle bundle;
    public Notification notification;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle != null ? bundle : new Bundle();
    }

    public static class Notification {
        public final String title;
        public final String body;

        public Notification(NotificationParams params) {
            title = params.getString("gcm.n.title");
            body = params.getString("gcm.n.body");
        }
    }
}
