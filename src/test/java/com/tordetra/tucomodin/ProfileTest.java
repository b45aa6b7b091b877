/*
 * Covers the dashboard's profile tab: the data shown for a user, a new profile photo from camera
 * or gallery, device binding through the MDM service, and the screens its buttons open. openTab
 * and profile are static so EditProfileTest can reuse them. openTab sets the static userId,
 * registers a binder (or none) for the MDM service's component so the dashboard's bind gets it,
 * and selects a tab; profile then waits for the name to fill. The service's static resultCode
 * decides each activation answer, and resetService restores it after every test so no value
 * carries over.
 */
package com.tordetra.tucomodin;

import static android.graphics.Bitmap.Config.ARGB_8888;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.reiltik.mdm.services.ReiltikProxyService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import app.data.UserDbHelper;
import app.screens.MainFragment;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AppTest {
    /**
     * Same value as MediaStore.ACTION_IMAGE_CAPTURE; it is compared with the started intent's
     * action.
     */
    private static final String CAMERA = "android.media.action.IMAGE_CAPTURE";

    /** Logs userId in, gives the MDM service its binder (or none) and picks a dashboard tab. */
    static DashboardActivity openTab(String userId, int navItem, boolean mdmService) {
        MainActivity.userId = userId;
        // With mdmService false, no binder is registered for the component.
        Shadows.shadowOf(app()).setComponentNameAndServiceForBindService(
                new ComponentName("com.reiltik.mdm", "com.reiltik.mdm.services.ReiltikProxyService"),
                mdmService ? new ReiltikProxyService().onBind(null) : null);
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        ((BottomNavigationView) dashboard.getBinding().bottomNavigation).setSelectedItemId(navItem);
        return dashboard;
    }

    static MainFragment profile(DashboardActivity dashboard) {
        // The cast holds only when the tab picked was nav_profile.
        MainFragment profile = (MainFragment) dashboard.currentFragment;
        // txtName is null until the fragment's view exists, so it is checked before its text is
        // read.
        await(() -> profile.txtName != null && profile.txtName.getText().length() > 0);
        return profile;
    }

    /** Change photo, the chooser's item (0 camera, 1 gallery), and the started screen's answer. */
    private static void photo(DashboardActivity dashboard, int item, String action, Intent result) {
        dashboard.findViewById(R.id.btnChangePhoto).performClick();
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        // The chooser starts the camera or gallery for a result, and receiveResult routes the
        // answer back through the dashboard.
        Intent started = Shadows.shadowOf(dashboard).getNextStartedActivityForResult().intent;
        assertEquals(action, started.getAction());
        Shadows.shadowOf(dashboard).receiveResult(started, Activity.RESULT_OK, result);
    }

    @After
    public void resetService() {
        // 1003 is the starting value, which the activation test maps to the connection error
        // message.
        ReiltikProxyService.resultCode = 1003;
    }

    @Test
    public void profileShowsDataTakesNewPhotoAndBindsDevice() {
        DashboardActivity dashboard = openTab("1", R.id.nav_profile, true);
        MainFragment profile = profile(dashboard);
        assertEquals("María Pérez", profile.txtName.getText().toString());
        assertEquals("maria@example.com", profile.txtEmail.getText().toString());
        assertEquals("Inversiones Ejemplo C.A.", profile.txtCompanyName.getText().toString());
        assertEquals(View.GONE, profile.txtDocuments.getVisibility());

        // The camera photo goes up; the reloaded profile shows it back from the server, cropped round.
        photo(dashboard, 0, CAMERA, new Intent().putExtra("data", Bitmap.createBitmap(40, 30, ARGB_8888)));
        // The 40 by 30 bitmap comes back 30 pixels wide, the shorter side, after the round crop.
        await(() -> profile.imageProfile1.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) profile.imageProfile1.getDrawable()).getBitmap().getWidth() == 30);

        // Binding: an order, its activator to the MDM service, the answer shown and reported.
        ReiltikProxyService.resultCode = 0;
        dashboard.findViewById(R.id.btnBind).performClick();
        // The second bind record holds the reported answer, so waiting for two means the report
        // has arrived before the text is checked.
        await(() -> server.store.binds.size() == 2);
        assertEquals("Vinculación Exitosa. Código: 0", profile.txtBind.getText().toString());
        assertEquals("2", server.store.binds.get(1).get("type")); // recorded for the user's open order only
        assertEquals("Vinculación Exitosa. Código: 0", server.store.binds.get(1).get("msg"));
    }

    @Test
    public void everyActivationResultHasItsMessage() {
        MainFragment profile = profile(openTab("1", R.id.nav_profile, true));
        for (String expected : new String[] {"1003 Error de Conexión. Código:", "7 Error de Servidor. Código:",
                "1009 Dispositivo Previamente Activado. Código:", "10001 Orden Inválida. Código:",
                "10004 Datos del Dispositivo Incorrectos. Código:", "10010 Dispositivo en Otra Orden. Código:"}) {
            // Each entry splits at its first space into the code and the message prefix. The shown
            // text is the prefix followed by the code, for example "Orden Inválida. Código:" then
            // 10001.
            String[] codeAndText = expected.split(" ", 2);
            ReiltikProxyService.resultCode = Integer.parseInt(codeAndText[0]);
            // The click goes through the fragment's own view, mView.
            profile.mView.findViewById(R.id.btnBind).performClick();
            await(() -> profile.txtBind.getText().toString().equals(codeAndText[1] + codeAndText[0]));
        }
    }

    @Test
    public void pendingDocumentsEditAndLogoutOpenTheirScreens() {
        // User 2 is saved locally so that the final count of zero shows the logout removed the
        // stored user.
        new UserDbHelper(app()).saveUser("2", "jose.gomez", "José", "2");
        DashboardActivity dashboard = openTab("2", R.id.nav_profile, true);
        MainFragment profile = profile(dashboard);
        assertEquals(View.VISIBLE, profile.txtDocuments.getVisibility());
        assertEquals(View.INVISIBLE, profile.txtBind.getVisibility());

        // Three screens start in this order: upload files, edit profile, then login once the
        // logout is confirmed.
        profile.txtDocuments.performClick();
        dashboard.findViewById(R.id.btnEditProfile).performClick();
        dashboard.findViewById(R.id.btnLogout).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(dashboard::isFinishing);
        // Started screens come back latest first.
        for (Class<?> screen : new Class<?>[] {MainActivity.class, EditProfileActivity.class, UploadFilesActivity.class}) {
            assertEquals(screen.getName(), Shadows.shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        }
        assertEquals(0, new UserDbHelper(app()).getReadableDatabase().rawQuery("SELECT * FROM tc_users", null).getCount());
    }

    @Test
    public void anUnreadableProfileIsReported() {
        // User 9 gets no readable profile from the server, so loading ends with the error toast.
        MainFragment profile = (MainFragment) openTab("9", R.id.nav_profile, true).currentFragment;
        // A fragment left by an earlier test may show the same toast, so this one's bar is awaited too.
        await(() -> "Error obteniendo los datos del usuario".equals(ShadowToast.getTextOfLatestToast())
                && profile.pbProfile.getVisibility() == View.INVISIBLE);
        assertEquals(View.INVISIBLE, profile.pbProfile.getVisibility());
    }

    @Test
    public void galleryPhotoGoesUpAndAFailedUploadIsReported() {
        DashboardActivity dashboard = openTab("1", R.id.nav_profile, true);
        profile(dashboard);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(20, 20, ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Registering the content URI makes the shadow resolver return these PNG bytes when the
        // app opens it.
        Uri picked = Uri.parse("content://media/external/images/media/7");
        Shadows.shadowOf(app().getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        // Clearing birthday gives the wait below a change to look for, since a profile reload sets
        // it again.
        MainActivity.birthday = "";
        photo(dashboard, 1, Intent.ACTION_PICK, new Intent().setData(picked));
        await(() -> !MainActivity.birthday.isEmpty()); // the upload's answer reloaded the profile
        // The gallery photo is stored with the field "1 - profile.jpg", which starts with the
        // logged-in user id.
        assertEquals("1 - profile.jpg", server.store.uploads.get(0).get("field"));

        // An unreachable server makes the camera photo's upload fail with its toast.
        System.setProperty("tucomodin.server", "http://127.0.0.1:1");
        photo(dashboard, 0, CAMERA, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, ARGB_8888)));
        await(() -> "Error al enviar la imagen, inténtelo más tarde".equals(ShadowToast.getTextOfLatestToast()));
    }
}
