/*
 * Drives account creation end to end under Robolectric. open() reaches CreateAccountActivity
 * through the login screen's button and fills a valid form. register() presses the submit button
 * and reads the title of the latest dialog. acceptTerms() confirms the terms dialog that a valid
 * form raises. The tests check the accepted path (server store, local user table, toast and next
 * screen), the local validation dialogs in their order, and the server's duplicate answers, using
 * the server and await() from AppTest.
 */
package com.tordetra.tucomodin;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.data.UserDbHelper;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest extends AppTest {
    /**
     * Going through MainActivity also proves the create-account button starts this activity, and
     * the captured Intent is handed to buildActivity so the screen starts as it was launched.
     */
    private CreateAccountActivity open() {
        MainActivity login = Robolectric.buildActivity(MainActivity.class).setup().get();
        login.findViewById(R.id.btnCreateAccount).performClick();
        Intent next = Shadows.shadowOf(login).getNextStartedActivity();
        assertEquals(CreateAccountActivity.class.getName(), next.getComponent().getClassName());
        CreateAccountActivity activity = Robolectric.buildActivity(CreateAccountActivity.class, next).setup().get();
        // The birth date goes in as bare DDMMYYYY digits, and the first test expects the field to
        // show 01/02/2000. An empty corporate RIF passes the corporate check, which the later
        // steps rely on.
        fill(activity, "ana@example.com", "V301112223", "", "01022000");
        activity.txtName.setText("Ana");
        activity.txtLastName.setText("Rojas");
        activity.txtPhone.setText("04121112233");
        activity.txtPassword.setText("secreta");
        activity.txtCedula.setText("V30111222");
        return activity;
    }

    private static void fill(CreateAccountActivity activity, String email, String rif, String rifju, String birthDigits) {
        activity.txtEmail.setText(email);
        activity.txtRIF.setText(rif);
        activity.txtRIFJu.setText(rifju);
        activity.txtBirthdate.setText(birthDigits);
    }

    private static String register(CreateAccountActivity activity) {
        activity.findViewById(R.id.register_new_User).performClick();
        return title();
    }

    /**
     * A dismissed dialog gives an empty string, so a title left over from an earlier step is not
     * mistaken for a new one.
     */
    private static String title() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog.isShowing() ? String.valueOf(Shadows.shadowOf(dialog).getTitle()) : "";
    }

    /**
     * Fails unless the terms dialog is the one on top, then presses its positive button; the tests
     * expect this to start the server request.
     */
    private static void acceptTerms() {
        assertEquals("Términos y Condiciones de TU COMODIN", title());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void acceptedTermsCreateTheUserSaveItAndOpenDocumentUpload() {
        CreateAccountActivity activity = open();
        assertEquals("01/02/2000", activity.txtBirthdate.getText().toString());
        register(activity);
        acceptTerms();
        // The activity finishes only after the server has answered, so the test polls instead of
        // asserting at once.
        await(activity::isFinishing);

        // The store holds two users beforehand, so the new one is the third: index 2 and id 3.
        assertEquals("3", MainActivity.userId);
        assertEquals("ana@example.com", server.store.users.get(2).get("email"));
        assertEquals("Gracias, por favor suba su documentación", ShadowToast.getTextOfLatestToast());
        assertEquals(UploadFilesActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The local tc_users table must hold the same id, with the email as username.
        try (Cursor users = new UserDbHelper(activity).getReadableDatabase()
                .rawQuery("SELECT iduser, username FROM tc_users", null)) {
            users.moveToFirst();
            assertEquals("3 ana@example.com", users.getString(0) + " " + users.getString(1));
        }
    }

    @Test
    public void checksShowTheirDialogsInOrder() {
        CreateAccountActivity activity = open();
        // An empty password must stop the form before any other check runs.
        activity.txtPassword.setText("");
        assertEquals("Campos Faltantes", register(activity));
        activity.txtPassword.setText("secreta");
        // The birth year is 17 below the current year, whenever the test runs, so the age check
        // fails.
        String young = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 17);
        // Each row holds a personal RIF, a corporate RIF, birth digits and the expected title.
        // Every row is valid in the fields checked before the one it breaks, so the rows fix the
        // order of the checks. A lowercase v fails the personal RIF, and X1 fails the corporate
        // one. Day 32 or 00, month 13 or 00, and a year of three digits or none each fail in turn.
        String[][] steps = {
                {"v301112223", "J1", "01022000", "RIF Personal Incorrecto"},
                {"E301112223", "X1", "01022000", "RIF Corporativo Incorrecto"},
                {"V301112223", "", "32012000", "Día de fecha de nacimiento incorrecto"},
                {"V301112223", "", "00012000", "Día de fecha de nacimiento incorrecto"},
                {"V301112223", "", "01132000", "Mes de fecha de nacimiento incorrecto"},
                {"V301112223", "", "01002000", "Mes de fecha de nacimiento incorrecto"},
                {"V301112223", "", "0101200", "Año de fecha de nacimiento incorrecto"},
                {"V301112223", "", "0101", "Año de fecha de nacimiento incorrecto"},
                {"V301112223", "", "0101" + young, "No es posible registarse"},
        };
        // The same form is reused, and each step resets only the email, the two RIFs and the birth
        // digits.
        for (String[] step : steps) {
            fill(activity, "ana@example.com", step[0], step[1], step[2]);
            assertEquals(step[3], register(activity));
        }
        // No step may reach the server: the store still holds only the two users it started with.
        assertEquals(2, server.store.users.size());
    }

    @Test
    public void duplicateAnswersShowTheirDialogAndKeepTheForm() {
        CreateAccountActivity activity = open();
        // Each row holds an email, a cédula, a personal RIF, a corporate RIF and text expected in
        // the server's answer. Every row passes the local checks, so the terms dialog appears each
        // time and the error comes from the server.
        String[][] cases = {
                {"maria@example.com", "V30111222", "V301112223", "", "Correo registrado previamente"},
                {"ana@example.com", "V30111222", "V-12345678-9", "", "RIF registrado previamente"},
                {"ana@example.com", "V12345678", "V301112223", "J400000002", "asociada a la empresa"},
                {"ana@example.com", "V30111222", "V301112223", "J999999999", "RIF Corporativo Inexistente"},
        };
        for (String[] c : cases) {
            activity.txtCedula.setText(c[1]);
            fill(activity, c[0], c[2], c[3], "01022000");
            register(activity);
            acceptTerms();
            // The answer arrives asynchronously. Matching on title plus message covers answers
            // whose text is only in the message, such as 'asociada a la empresa'.
            await(() -> !title().isEmpty() && (title() + Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).contains(c[4]));
        }
        // After all four refusals the screen is still open and nothing new was stored.
        assertEquals(false, activity.isFinishing());
        assertEquals(2, server.store.users.size());
    }
}
