/*
 * Checks the password recovery screen reached from the login link. A registered email gets a
 * confirmation toast and closes the screen, while an unknown email, a blank field or an
 * unreachable server only shows a toast. request resets the toast record before each click so that
 * the wait ends on that click's own toast.
 */
package com.tordetra.tucomodin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RecoveryTest extends AppTest {
    private RecoveryPasswordActivity request(RecoveryPasswordActivity activity, String email) {
        // Without the reset, the previous request's toast would end the wait at once.
        ShadowToast.reset();
        activity.emailInput.setText(email);
        activity.findViewById(R.id.btnRecover).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        return activity;
    }

    @Test
    public void linkOnLoginOpensRecoveryAndARegisteredEmailGetsItsPassword() {
        MainActivity login = Robolectric.buildActivity(MainActivity.class).setup().get();
        login.findViewById(R.id.txtRecoverPassword).performClick();
        Intent next = Shadows.shadowOf(login).getNextStartedActivity();
        assertEquals(RecoveryPasswordActivity.class.getName(), next.getComponent().getClassName());

        RecoveryPasswordActivity activity = Robolectric.buildActivity(RecoveryPasswordActivity.class, next).setup().get();
        // The spaces are trimmed, since the padded address still matches the registered one.
        request(activity, " maria@example.com ");
        assertEquals("Contraseña enviada, puede tardar 2 minutos en llegar", ShadowToast.getTextOfLatestToast());
        assertEquals(true, activity.isFinishing());
    }

    @Test
    public void unknownOrEmptyEmailOrNoServerKeepsTheFormOpen() {
        RecoveryPasswordActivity activity = Robolectric.buildActivity(RecoveryPasswordActivity.class).setup().get();
        request(activity, "nadie@example.com");
        assertEquals("Correo no registrado", ShadowToast.getTextOfLatestToast());

        // A blank field is refused after trimming, and the form stays open.
        request(activity, "  ");
        assertEquals("Por favor, completa los campos", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // With the server stopped, the request ends in the connection toast.
        server.stop();
        request(activity, "maria@example.com");
        assertEquals("Por favor verifique su conexión", ShadowToast.getTextOfLatestToast());
    }
}
