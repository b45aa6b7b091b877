/*
 * Exercises the app's two notification paths. MyFirebaseMessagingService is fed intents shaped
 * like the messaging library's deliveries, and NotificationService is a worker run directly with
 * doWork against the test server. push builds an intent from key and value pairs and runs the
 * service's start command; check sets the session userId and passes the same id as worker input.
 * The before-each hook gives user 1 a third notification, and posted() filters by the resulting
 * title so posts from other tests are ignored.
 */
package com.tordetra.tucomodin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import com.tordetra.tucomodin.services.MyFirebaseMessagingService;
import unnamed.NotificationService;

@RunWith(RobolectricTestRunner.class)
public class PushTest extends AppTest {
    private static ShadowNotificationManager notifications() {
        return shadowOf(app().getSystemService(NotificationManager.class));
    }

    private static void push(String action, String... extras) {
        Intent intent = new Intent(action);
        // Extras are read in pairs, key then value, so callers pass an even count.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        // startCommand with flags 0 and start id 1 delivers the intent to the service as one
        // start.
        Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
    }

    private static ListenableWorker.Result check(String user) {
        MainActivity.userId = user;
        return new NotificationService(app(), new WorkerParameters(new Data(Map.of("iduser", user)))).doWork();
    }

    @Test
    public void messagesAndDataOnlyPayloadsShowANotificationOthersNothing() {
        // The gcm.n keys make this a notification message; it is shown with id 101 on
        // default_channel_id.
        push("com.google.firebase.MESSAGING_EVENT", "from", "fcm", "gcm.n.e", "1", "gcm.n.title", "Pago recibido",
                "gcm.n.body", "Recibimos su pago");
        Notification shown = notifications().getNotification(101);
        assertEquals("default_channel_id", shown.getChannelId());
        assertEquals("Pago recibido", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Recibimos su pago", shown.extras.getString(Notification.EXTRA_TEXT));

        // With no title given, the shown title falls back to "Notificación".
        push("com.google.firebase.MESSAGING_EVENT", "from", "fcm", "gcm.n.body", "Cuota por vencer");
        shown = notifications().getNotification(101);
        assertEquals("Notificación", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Cuota por vencer", shown.extras.getString(Notification.EXTRA_TEXT));

        // A payload with only an orden key leaves notification 101 showing the previous text.
        push("com.google.firebase.MESSAGING_EVENT", "from", "fcm", "orden", "42");
        assertEquals("Cuota por vencer", notifications().getNotification(101).extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void aNewTokenIsStoredAndSentOnlyForAKnownUser() {
        // With no user logged in, the token is only stored in AppPrefs. After userId is set, tok-b
        // is the single token the server receives.
        push("com.google.firebase.messaging.NEW_TOKEN", "token", "tok-a");
        assertEquals("tok-a", app().getSharedPreferences("AppPrefs", 0).getString("firebase_token", null));
        MainActivity.userId = "1";
        push("com.google.firebase.messaging.NEW_TOKEN", "token", "tok-b");
        await(() -> server.store.tokens.size() == 1 && "tok-b".equals(server.store.tokens.get(0).get("token")));
        assertEquals("tok-b", app().getSharedPreferences("AppPrefs", 0).getString("firebase_token", null));
    }

    /** A third one for user 1: "Tienes 3 …" tells this test's posts from other tests' scheduled checks. */
    @Before
    public void addThirdNotification() {
        // Copying the map lets the id change without touching the stored second notification.
        Map<String, String> third = new HashMap<>(server.store.notifications.get(1));
        third.put("idnotification", "3");
        server.store.notifications.add(third);
    }

    private static List<Notification> posted() {
        return notifications().getAllNotifications().stream()
                .filter(n -> "Tienes 3 nuevas notificaciones".equals(n.extras.getString(Notification.EXTRA_TITLE))).toList();
    }

    @Test
    public void backgroundCheckPostsTheCountAndFirstText() {
        assertTrue(check("1") instanceof ListenableWorker.Result.Success);
        List<Notification> posted = posted();
        assertEquals(1, posted.size());
        assertEquals("notification_channel_id", posted.get(0).getChannelId());
        assertEquals("Recibimos su pago de la cuota 3.", posted.get(0).extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void backgroundCheckPostsNothingWithoutNewOnesAndRetriesWhenOffline() {
        // The first check posts; the second finds nothing new for user 1, and user 2 gets nothing
        // either, so the count stays at one.
        check("1");
        assertTrue(check("1") instanceof ListenableWorker.Result.Success);
        assertTrue(check("2") instanceof ListenableWorker.Result.Success);
        assertEquals(1, posted().size());
        server.stop();
        // With the server stopped, the worker asks to be retried instead of failing.
        assertTrue(check("1") instanceof ListenableWorker.Result.Retry);
    }
}
