/*
 * Tests the document upload screen. choose() taps a card, picks camera or gallery in its dialog,
 * and returns a result to the started activity as that app would. The screen then keeps the image
 * in a file for each card (cedulaFile, profileFile, rifFile). upload() presses the upload button
 * and waits for a toast, because uploads finish asynchronously. The tests then read the uploads in
 * the server store.
 */
package com.tordetra.tucomodin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UploadFilesTest extends AppTest {
    private static Bitmap photo() {
        // A blank 4 by 3 bitmap is enough, because the tests compare bytes and files, not pixels.
        return Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
    }

    /** Taps a card, picks an option (0 camera, 1 gallery) and hands back its result as the camera or gallery would. */
    private static void choose(UploadFilesActivity activity, int card, int option, Intent data) {
        activity.findViewById(card).performClick();
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(option);
        ShadowActivity.IntentForResult started = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        Shadows.shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, data);
    }

    private static void camera(UploadFilesActivity activity, int card) {
        // The camera's result carries the bitmap under the 'data' extra.
        choose(activity, card, 0, new Intent().putExtra("data", photo()));
    }

    private static void upload(UploadFilesActivity activity) {
        // The reset makes await wait for this upload's toast, not one left from an earlier step.
        ShadowToast.reset();
        activity.findViewById(R.id.uploadFilesButton).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
    }

    @Test
    public void chosenImagesAreUploadedOneByOneThenTheDashboardOpens() throws Exception {
        // The uploads are expected to carry this id as iduser.
        MainActivity.userId = "2";
        UploadFilesActivity activity = Robolectric.buildActivity(UploadFilesActivity.class).setup().get();
        camera(activity, R.id.btn_cargar_cedula);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo().compress(Bitmap.CompressFormat.PNG, 100, png);
        // The gallery answers with a content URI. Registering a PNG stream for it lets the
        // activity read the picked image.
        Uri picked = Uri.parse("content://media/external/images/media/7");
        Shadows.shadowOf(activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        choose(activity, R.id.btn_cargar_perfil, 1, new Intent().setData(picked));
        File cedula = activity.cedulaFile;
        byte[] cedulaBytes = Files.readAllBytes(cedula.toPath());
        // Both chosen images must be on disk before the upload. The cedula bytes are kept to
        // compare with what the server receives.
        assertTrue(cedulaBytes.length > 0 && activity.profileFile.exists());

        upload(activity);
        assertEquals("Todas las imágenes fueron subidas exitosamente", ShadowToast.getTextOfLatestToast());
        assertEquals(DashboardActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // There is exactly one upload per chosen image, and the slot tells them apart.
        assertEquals(2, server.store.uploads.size());
        for (Map<String, Object> file : server.store.uploads) {
            assertEquals("2", file.get("iduser"));
            if (file.get("slot").equals("cedula")) assertArrayEquals(cedulaBytes, (byte[]) file.get("data"));
            else assertEquals("perfil", file.get("slot"));
        }
        // The cedula file is expected to be deleted once it is uploaded.
        assertFalse(cedula.exists());
    }

    @Test
    public void noImageOrAFailedUploadKeepsTheScreen() {
        // The second half expects the upload under this id to fail.
        MainActivity.userId = "99";
        UploadFilesActivity activity = Robolectric.buildActivity(UploadFilesActivity.class).setup().get();
        upload(activity);
        assertEquals("No hay imágenes para subir", ShadowToast.getTextOfLatestToast());
        // With no image nothing is sent, and the progress bar must be hidden again.
        assertEquals(View.GONE, activity.pbUploadFiles.getVisibility());

        camera(activity, R.id.btn_cargar_rif2);
        upload(activity);
        assertEquals("Error al subir: rif", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.pbUploadFiles.getVisibility());
        // A failed upload keeps the local file and leaves the screen open.
        assertTrue(activity.rifFile.exists());
        assertFalse(activity.isFinishing());
        assertEquals(0, server.store.uploads.size());
    }
}
