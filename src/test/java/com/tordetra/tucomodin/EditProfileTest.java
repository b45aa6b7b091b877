/*
 * Drives the edit-profile form from the dashboard's profile tab under Robolectric. It checks that
 * the form is filled from the logged-in user's data, that edits reach the test server's user
 * store, and that the birth date field masks typed digits. openForm opens the profile tab and
 * waits for its data before pressing edit, because the form starts from what that load stored.
 * Only then is the edit button's started intent built into a running activity. Both tests read
 * results back from the first entry of server.store.users.
 */
package com.tordetra.tucomodin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class EditProfileTest extends AppTest {
    /** The profile tab's answer fills the session; its edit button opens the form. */
    private EditProfileActivity openForm() {
        // User "1" is logged in on the profile tab, and true registers a binder for the MDM
        // service.
        DashboardActivity dashboard = ProfileTest.openTab("1", R.id.nav_profile, true);
        // The wait lets the profile answer arrive before the form copies its values, so the form
        // is not opened on empty data.
        ProfileTest.profile(dashboard);
        dashboard.findViewById(R.id.btnEditProfile).performClick();
        return Robolectric.buildActivity(EditProfileActivity.class,
                Shadows.shadowOf(dashboard).getNextStartedActivity()).setup().get();
    }

    @Test
    public void formFilledFromSessionSendsUpdateAndCloses() {
        EditProfileActivity form = openForm();
        assertEquals("15/04/1990", form.birthdayInput.getText().toString());
        assertEquals("clave123", form.passwordInput.getText().toString());
        assertEquals("FEMENINO", form.sexSpinner.getSelectedItem());

        // Eight digits typed bare are masked to 01/02/1991, which is also the birthdate_format the
        // server ends up holding.
        form.birthdayInput.setText("01021991");
        form.passwordInput.setText("nueva456");
        // Position 1 is sent as gender "1", replacing the FEMENINO the form started with.
        form.sexSpinner.setSelection(1);
        // The update button is found by its raw id, and the text check confirms it is the
        // Actualizar button.
        Button update = form.findViewById(0x7f0a006f);
        assertEquals("Actualizar", update.getText().toString());
        update.performClick();
        await(form::isFinishing);

        assertEquals("Perfil actualizado con éxito", ShadowToast.getTextOfLatestToast());
        Map<String, String> user = server.store.users.get(0);
        assertEquals("01/02/1991", user.get("birthdate_format"));
        assertEquals("nueva456", user.get("password"));
        assertEquals("1", user.get("gender"));
    }

    @Test
    public void birthDateMaskCancelAndNoConnection() {
        EditProfileActivity form = openForm();
        // Each pair is the typed text and its masked result. Letters are dropped ("1a2" gives
        // "12"), a slash follows the day and the month ("1205" gives "12/05"), and digits past
        // eight are cut ("120519991234" gives "12/05/1999").
        for (String[] typed : new String[][] {{"1a2", "12"}, {"1205", "12/05"}, {"120519991234", "12/05/1999"}}) {
            form.birthdayInput.setText(typed[0]);
            assertEquals(typed[1], form.birthdayInput.getText().toString());
        }
        // Port 1 on loopback refuses the connection, so the update must fail with the connection
        // toast and leave the form open.
        System.setProperty("tucomodin.server", "http://127.0.0.1:1");
        form.findViewById(R.id.btnUpdate).performClick();
        await(() -> "Por favor verifique su conexión".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());

        // Cancel closes the form without sending, so the stored date keeps its first value even
        // though the field now reads 12/05/1999.
        form.findViewById(R.id.btnCancel).performClick();
        await(form::isFinishing);
        assertEquals("15/04/1990", server.store.users.get(0).get("birthdate_format"));
    }
}
