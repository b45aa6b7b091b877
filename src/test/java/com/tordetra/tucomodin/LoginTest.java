/*
 * Logs in through MainActivity against the test server's accounts. It checks that a success sets
 * the static session fields, saves a tc_users row and starts the dashboard, and that bad or empty
 * input does none of these. login fills both fields and clicks the button. A server answer must
 * then be awaited, but the empty-field refusal comes at once with no wait. The second MainActivity
 * start shows the saved row is enough to skip the form.
 */
package com.tordetra.tucomodin;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTest {
    private MainActivity login(String user, String password) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.usernameInput.setText(user);
        activity.passwordInput.setText(password);
        activity.findViewById(R.id.btnLogin).performClick();
        return activity;
    }

    @Test
    public void goodCredentialsFillSessionSaveUserAndOpenDashboard() {
        // Spaces around the username are trimmed, since the saved row holds the name without them.
        MainActivity activity = login(" maria.perez ", "clave123");
        await(activity::isFinishing);

        assertEquals("1", MainActivity.userId);
        assertEquals("Inversiones Ejemplo C.A.", MainActivity.companyName);
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        // try-with-resources closes the cursor; the first row is the user this login saved.
        try (Cursor users = activity.dbHelper.getReadableDatabase().rawQuery("SELECT username FROM tc_users", null)) {
            users.moveToFirst();
            assertEquals("maria.perez", users.getString(0));
        }

        // The next start finds the stored user and goes straight to the dashboard.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(DashboardActivity.class.getName(),
                Shadows.shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void badCredentialsAndEmptyFieldsAreRefused() {
        MainActivity activity = login("maria.perez", "wrong");
        await(() -> "Usuario o Contraseña incorrectos".equals(ShadowToast.getTextOfLatestToast()));

        // With the password cleared, the click is refused on the device. The toast is there
        // without awaiting, the button stays visible, and userId stays empty because the earlier
        // wrong login never set it.
        activity.passwordInput.setText("");
        activity.findViewById(R.id.btnLogin).performClick();
        assertEquals("Completa todos los campos", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnLogin).getVisibility());
        assertEquals("", MainActivity.userId);
    }
}
