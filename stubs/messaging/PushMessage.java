// Stand-in for com.google.firebase.messaging.RemoteMessage: bundle = the message's extras; notification
// starts null, as the library fills it lazily (the caller does that from PayloadParams).
package messaging;

import android.os.Bundle;

public class PushMessage {
    public final Bundle bundle;
    public PushNotification notification;

    public PushMessage(Bundle bundle) {
        this.bundle = bundle != null ? bundle : new Bundle();
    }
}
