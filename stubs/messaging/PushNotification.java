// Stand-in for com.google.firebase.messaging.RemoteMessage.Notification: title and body of a notification
// message.
package messaging;

import shared.PayloadParams;

public class PushNotification {
    public final String title;
    public final String body;

    public PushNotification(PayloadParams params) {
        title = params.getString("gcm.n.title");
        body = params.getString("gcm.n.body");
    }
}
