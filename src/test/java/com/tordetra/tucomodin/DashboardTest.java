/*
 * Robolectric tests that drive the dashboard against the test server. They cover logging in and
 * cycling through all five tabs, the home tab's credit data, promotion link and reload on
 * reconnection, which payment rows open a payment, empty and failed payment lists, and the
 * notifications list. Helpers open a dashboard for a given user on a given tab and read text from
 * list rows, and await() waits for results that depend on HTTP.
 */
package com.tordetra.tucomodin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.*;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

import app.screens.*;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest extends AppTest {
    /**
     * This connectivity broadcast is reused both to check receiver registration and to trigger the
     * dashboard's connectivity receiver.
     */
    private static final Intent NETWORK = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);

    /**
     * Idling the main looper after the click runs the posted fragment change before the caller
     * inspects it.
     */
    private static void pick(DashboardActivity dashboard, int item) {
        ((BottomNavigationView) dashboard.findViewById(R.id.bottomNavigation)).getChildAt(item).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** userId set as the login handler does. */
    private static DashboardActivity tab(String user, int i) {
        // Setting the static user id before building the activity makes the dashboard's requests
        // come from that user.
        MainActivity.userId = user;
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        pick(dashboard, i);
        return dashboard;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void dashboardOpensEachTabSchedulesCheckSendsTokenAndPairsReceivers() {
        // A fixed token lets the test find it in the server's token store. It is reset in finally
        // so that later tests start without one.
        FirebaseMessaging.setTokenForTest("tok-1");
        try {
            MainActivity login = Robolectric.buildActivity(MainActivity.class).setup().get();
            login.usernameInput.setText("maria.perez");
            login.passwordInput.setText("clave123");
            login.findViewById(R.id.btnLogin).performClick();
            // The login activity finishes after a successful login. Its next started activity
            // supplies the Intent used to build the dashboard.
            await(login::isFinishing);
            var controller = Robolectric.buildActivity(DashboardActivity.class, shadowOf(login).getNextStartedActivity()).setup();
            DashboardActivity dashboard = controller.get();
            TextView title = dashboard.findViewById(R.id.titleText);
            assertEquals("Inicio", title.getText().toString());
            String[] titles = {"Pagos", "Notificaciones", "QR SCANNER", "Perfil", "Inicio"};
            Class<?>[] tabs = {PaymentFragment.class, NotificationFragment.class, ScannerFragment.class, MainFragment.class,
                    HomeFragment.class};
            for (int i = 0; i < tabs.length; i++) {
                // (i + 1) % 5 visits the indexes 1, 2, 3, 4 and then 0, so the loop ends back on
                // Inicio. The titles and tabs arrays follow that same order.
                pick(dashboard, (i + 1) % 5);
                assertEquals(titles[i], title.getText().toString());
                assertSame(tabs[i], dashboard.getFragmentManager().findFragmentById(R.id.fragmentContainer).getClass());
            }
            // Turned while on Pagos: the new screen keeps that tab.
            pick(dashboard, 1);
            // recreate() simulates a configuration change, and the same controller keeps driving
            // the new instance.
            dashboard = controller.recreate().get();
            assertEquals("Pagos", ((TextView) dashboard.findViewById(R.id.titleText)).getText().toString());
            assertSame(PaymentFragment.class, dashboard.getFragmentManager().findFragmentById(R.id.fragmentContainer).getClass());

            // MainActivity's token reaches the server; the scheduled check posts.
            await(() -> server.store.tokens.stream().anyMatch(t -> "1".equals(t.get("iduser")) && "tok-1".equals(t.get("token"))));
            // The token upload and the scheduled check both answer on background threads, so each
            // is polled for rather than asserted at once.
            await(() -> shadowOf(app().getSystemService(NotificationManager.class)).getAllNotifications().stream()
                    .anyMatch(n -> "Tienes 2 nuevas notificaciones".equals(n.extras.getString(Notification.EXTRA_TITLE))));

            // Registration is checked by matching Intents. Connectivity and screen-off must be
            // received while the dashboard lives, and after destroy neither connectivity nor
            // screen-on may be.
            assertTrue(shadowOf(app()).hasReceiverForIntent(NETWORK));
            assertTrue(shadowOf(app()).hasReceiverForIntent(new Intent(Intent.ACTION_SCREEN_OFF)));
            controller.destroy();
            assertFalse(shadowOf(app()).hasReceiverForIntent(NETWORK));
            assertFalse(shadowOf(app()).hasReceiverForIntent(new Intent(Intent.ACTION_SCREEN_ON)));
        } finally {
            FirebaseMessaging.setTokenForTest(null);
        }
    }

    @Test
    public void homeShowsCreditAndPromotionsOpensLinkAndReloadsAfterReconnecting() {
        DashboardActivity dashboard = tab("1", 0);
        HomeFragment home = (HomeFragment) dashboard.currentFragment;
        // Waits until two promotion rows are laid out and the name is set, since both come from
        // HTTP answers.
        await(() -> home.recyclerView.getChildCount() == 2 && home.txtName.getText().length() > 0);
        assertEquals("Hola!\nMaría Pérez", home.txtName.getText().toString());
        assertEquals("Total de Crédito: $900.00", home.txtAvailable.getText().toString());
        assertEquals("Inicial de Compra: $300.00", home.txtLimitCredit.getText().toString());
        assertEquals("Línea blanca en 4 cuotas", text(home.recyclerView.getChildAt(1), R.id.txtPromotion));
        // Tapping the second promotion must open its link with a VIEW Intent.
        home.recyclerView.getChildAt(1).performClick();
        Intent link = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://service.example/promociones/2", link.getDataString());

        ConnectivityManager manager = app().getSystemService(ConnectivityManager.class);
        ShadowConnectivityManager network = shadowOf(manager);
        // Reporting a disconnected Wi-Fi network and broadcasting must show exactly one offline
        // toast.
        network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        // Resetting first makes the toast count below refer only to this broadcast.
        ShadowToast.reset();
        app().sendBroadcast(NETWORK);
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowToast.showedToast("Sin conexión a Internet"));
        assertEquals(1, ShadowToast.shownToastCount());

        // Back on Wi-Fi: the tab says so and loads again (the server's answer has changed meanwhile).
        server.store.users.get(0).put("name", "Mariela");
        // Only the network state changes between the two broadcasts, so this second one exercises
        // the offline-to-online transition.
        network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        network.setNetworkCapabilities(manager.getActiveNetwork(), wifi);
        app().sendBroadcast(NETWORK);
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowToast.showedToast("Conexión restablecida, actualizando datos..."));
        await(() -> home.txtName.getText().toString().equals("Hola!\nMariela Pérez"));

        // A second name change shows that the refresh control reloads on its own, without any
        // connectivity change.
        server.store.users.get(0).put("name", "Marisol");
        dashboard.findViewById(R.id.historyRefresh).performClick();
        await(() -> home.txtName.getText().toString().equals("Hola!\nMarisol Pérez"));
    }

    @Test
    public void paymentsAreListedInOrderAndOnlyPendingOrOverdueOnesOpenTheirPayment() {
        DashboardActivity dashboard = tab("1", 1);
        RecyclerView list = ((PaymentFragment) dashboard.currentFragment).recyclerView;
        // User 1 has six payment rows. Cuota 5 sitting at index 4 shows the list is in sequence
        // order.
        await(() -> list.getChildCount() == 6);
        assertEquals("Cuota 5", text(list.getChildAt(4), R.id.txtSequence));
        // A payable row starts the payment method screen with its payment id and sequence as
        // extras.
        list.getChildAt(4).performClick();
        Intent pay = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(PaymentMethodActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("5", pay.getStringExtra("idpayment"));
        assertEquals("5", pay.getStringExtra("secuencia"));
        list.getChildAt(3).performClick();
        assertEquals("4", shadowOf(dashboard).getNextStartedActivity().getStringExtra("idpayment"));
        // A tap on the first row must start no activity at all.
        list.getChildAt(0).performClick();
        assertNull(shadowOf(dashboard).getNextStartedActivity());
    }

    @Test
    public void emptyOrFailedPaymentListsSaySo() {
        // User 2 has no payments, so the tab shows its message view and hides the list.
        DashboardActivity dashboard = tab("2", 1);
        PaymentFragment empty = (PaymentFragment) dashboard.currentFragment;
        await(() -> empty.messageView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.recyclerView.getVisibility());

        // With the server stopped, leaving and reopening the payments tab makes its request fail,
        // which must show the connection toast.
        server.stop();
        pick(dashboard, 2);
        pick(dashboard, 1);
        await(() -> ShadowToast.showedToast("Por favor verifique su conexión"));
    }

    @Test
    public void notificationsAreListedAndAnEmptyAnswerSaysSinDatos() {
        NotificationFragment tab = (NotificationFragment) tab("1", 2).currentFragment;
        await(() -> tab.recyclerView.getChildCount() == 2);
        // The progress bar is hidden once the rows are shown.
        assertEquals(View.INVISIBLE, tab.progressBar.getVisibility());
        View first = tab.recyclerView.getChildAt(0);
        assertEquals("Pago recibido", text(first, R.id.txtNotificationTitle));
        assertEquals("Recibimos su pago de la cuota 3.", text(first, R.id.txtNotificationText));

        // User 2 has no notifications, so the tab reports Sin Datos and leaves the list empty.
        NotificationFragment empty = (NotificationFragment) tab("2", 2).currentFragment;
        await(() -> ShadowToast.showedToast("Sin Datos"));
        assertEquals(0, empty.recyclerView.getChildCount());
    }
}
