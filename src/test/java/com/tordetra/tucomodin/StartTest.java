/*
 * Checks the first launch. A user row saved before MainActivity starts must be gone afterwards,
 * the login form must be shown, and no other activity may be started. POST_NOTIFICATIONS is
 * granted beforehand, so the launch runs with the permission already held.
 */
package com.tordetra.tucomodin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.database.Cursor;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.data.UserDbHelper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherShowsLoginFormAndFirstStartEmptiesUserTable() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        new UserDbHelper(RuntimeEnvironment.getApplication()).saveUser("7", "old", "Old", "1");

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertNotNull(activity.usernameInput);
        assertNotNull(activity.passwordInput);
        assertEquals("Iniciar sesión", ((Button) activity.findViewById(R.id.btnLogin)).getText().toString());
        // Null means the launcher stays on the login form and does not move on.
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
        try (Cursor users = activity.dbHelper.getReadableDatabase().rawQuery("SELECT * FROM tc_users", null)) {
            assertEquals(0, users.getCount());
        }
    }
}
