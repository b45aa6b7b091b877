/*
 * Walks the payment screens in order: PaymentMethodActivity, then PaymentSelectedActivity, then
 * ProccessPaymentActivity. Each is built from the intent its predecessor started, so extras such
 * as idpayment travel as they do in the app. The helpers build on one another: methodScreen logs
 * user 1 in and opens a payment, formsShown waits for loading to end, processScreen chooses bank
 * transfer and waits for the bank list, and takePhoto answers the image chooser with a bitmap.
 * Outcomes are read from toasts, dialogs and the test server's store of payments, companies and
 * uploads.
 */
package com.tordetra.tucomodin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PaymentFlowTest extends AppTest {
    /** PaymentMethodActivity as the payments tab opens it (user 1 logged in). */
    private PaymentMethodActivity methodScreen(String idpayment) {
        // userId is a static session field, so it is set before the activity starts and makes its
        // requests.
        MainActivity.userId = "1";
        Intent intent = new Intent(app(), PaymentMethodActivity.class).putExtra("idpayment", idpayment).putExtra("secuencia", "2");
        return Robolectric.buildActivity(PaymentMethodActivity.class, intent).setup().get();
    }

    /** The same, once the payment forms the server offers are shown. */
    private PaymentMethodActivity formsShown(String idpayment) {
        PaymentMethodActivity activity = methodScreen(idpayment);
        // The progress bar turning GONE marks the end of loading; the lambda can read activity
        // because it is effectively final.
        await(() -> activity.progressBar.getVisibility() == View.GONE);
        return activity;
    }

    /**
     * The target is asserted before building, so a jump to another screen fails here instead of
     * building type from an intent meant for something else.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** ProccessPaymentActivity reached through the bank transfer form's details, with its bank list loaded. */
    private ProccessPaymentActivity processScreen() {
        PaymentMethodActivity method = formsShown("5");
        method.findViewById(R.id.banktransference).performClick();
        PaymentSelectedActivity selected = next(method, PaymentSelectedActivity.class);
        // The wait ends once the chosen form's bank details have arrived, since the pay button
        // passes account data on to the next screen.
        await(() -> selected.txtBank.length() > 0);
        selected.payButton.performClick();
        ProccessPaymentActivity activity = next(selected, ProccessPaymentActivity.class);
        // The bank selector gets an adapter only when the bank list arrives, so its presence is
        // the wait condition.
        await(() -> activity.bankSelector.getAdapter() != null);
        return activity;
    }

    /** The image source dialog's camera option, and the camera handing back a photo. */
    private static void takePhoto(ProccessPaymentActivity activity) {
        activity.imgUpload.performClick();
        // Item 0 of the image source dialog is the camera; the other upload test picks item 1, the
        // gallery.
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent camera = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera's thumbnail comes back as a Bitmap extra named "data"; an 8 by 8 bitmap is
        // enough to count as a photo.
        Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        // receiveResult runs the activity's result handling as if the camera had returned this
        // intent.
        Shadows.shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, photo);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void paymentMethodShowsCurrentLoanAndItsForms() {
        PaymentMethodActivity activity = formsShown("5");
        assertEquals("2", text(activity, R.id.id_payment));
        // Both currencies are shown. USD 247.50 at the rate of 36.50 that the upload later reports
        // gives Bs 9,033.75.
        assertEquals("USD. 247.50\nBs. 9,033.75", text(activity, R.id.total_payment));
        assertEquals("15/04/2025", text(activity, R.id.loan_date));

        // The transfer view only shows a dialog titled for cash payment.
        activity.findViewById(R.id.transfer).performClick();
        assertEquals("Forma de Pago En Efectivo", Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());

        // The forms map in order to typepaymentform 2, 3 and 4: mobile pay, bank transfer and
        // cash. Each intent also carries payment 5 and idcompanyuser 2.
        int[] forms = {R.id.mobilepago, R.id.banktransference, R.id.cash};
        for (int i = 0; i < forms.length; i++) {
            activity.findViewById(forms[i]).performClick();
            // Each intent is read right after its own click, so the latest started screen belongs
            // to that click.
            Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
            assertEquals(PaymentSelectedActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(String.valueOf(i + 2), intent.getStringExtra("typepaymentform"));
            assertEquals("5", intent.getStringExtra("idpayment"));
            assertEquals("2", intent.getStringExtra("idcompanyuser"));
        }
    }

    @Test
    public void unpayableOrUnavailablePaymentShowsNoForms() {
        // Payment 3 has nothing pending on the server, so only a toast follows.
        methodScreen("3");
        await(() -> "No hay cuota pendiente para este pago".equals(ShadowToast.getTextOfLatestToast()));

        // Setting the second company's taxrate to the text "null" makes payment 4 unavailable. A
        // dialog appears, the form buttons stay hidden, and its positive button closes the screen.
        server.store.companies.get(1).put("taxrate", "null");
        PaymentMethodActivity activity = methodScreen("4");
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Servicio no disponible", Shadows.shadowOf(dialog).getTitle());
        assertEquals(View.GONE, activity.findViewById(R.id.mobilepago).getVisibility());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(activity::isFinishing);
    }

    @Test
    public void paymentSelectedShowsAccountCopiesDetailsAndGoesOn() {
        PaymentMethodActivity method = formsShown("5");
        method.findViewById(R.id.mobilepago).performClick();
        PaymentSelectedActivity activity = next(method, PaymentSelectedActivity.class);
        await(() -> activity.txtBank.length() > 0);
        assertEquals("Pago Móvil", text(activity, R.id.paymentTitle));
        assertEquals("Monto a Pagar: USD. 247.50 | Bs. 9,033.75", activity.txtAmount.getText().toString());
        assertEquals("Teléfono: 04141112233", activity.txtAccount.getText().toString());
        assertEquals("Banco: Banesco", activity.txtBank.getText().toString());

        // Tapping the account line copies only the number, without its "Teléfono: " label, and
        // confirms it with a toast.
        activity.txtAccount.performClick();
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals("04141112233", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Teléfono copiado: 04141112233", ShadowToast.getTextOfLatestToast());

        activity.payButton.performClick();
        Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ProccessPaymentActivity.class.getName(), intent.getComponent().getClassName());
        // typeform "2" is the mobile pay form chosen above, and the phone number travels as the
        // Telefono extra.
        assertEquals("2", intent.getStringExtra("typeform"));
        assertEquals("5", intent.getStringExtra("idpayment"));
        assertEquals("04141112233", intent.getStringExtra("Telefono"));

        activity.findViewById(R.id.btnBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void proccessPaymentUploadsProofAndOpensDashboard() {
        ProccessPaymentActivity activity = processScreen();
        assertEquals(4, activity.bankSelector.getAdapter().getCount());
        // Clicking opens the dropdown, and idling the main looper lets its popup lay out rows so
        // that getChildAt returns a view to tap.
        activity.bankSelector.performClick();
        ShadowLooper.idleMainLooper();
        // The popup list is reached through the private field mPopup by reflection.
        ListView banks = ((ListPopupWindow) ReflectionHelpers.getField(activity.bankSelector, "mPopup")).getListView();
        banks.performItemClick(banks.getChildAt(2), 2, 2);  // a tap on the third bank
        assertEquals("Banesco", activity.bankSelector.getText().toString());

        // The amount starts as the bolivar total.
        assertEquals("9,033.75", activity.inputAmount.getText().toString());
        // setSelection with false skips animation. Position 2 recomputes the amount to the USD
        // 247.50, and position 1 brings back the bolivar figure.
        activity.typeCurrencySpinner.setSelection(2, false);
        await(() -> activity.inputAmount.getText().toString().equals("247.50"));
        activity.typeCurrencySpinner.setSelection(1, false);
        await(() -> activity.inputAmount.getText().toString().equals("9,033.75"));  // Bs again: sent without commas
        activity.txtInputDatePayment.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month in updateDate is zero-based, so 3 is April and the field reads 14/04/2025.
        picker.updateDate(2025, 3, 14);
        // Idling after OK lets the date listener run before the field is read.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("14/04/2025", activity.txtInputDatePayment.getText().toString());
        activity.inputReference.setText("REF123");

        takePhoto(activity);
        // Once a photo is set, the latest dialog is the upload confirmation, and its positive
        // button sends the upload.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        await(() -> "Gracias por su pago, en revisión.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(DashboardActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Each stored field is checked: the bolivar amount without its thousands comma, the USD
        // conversion, rate 36.50 (247.50 × 36.50 = 9,033.75), paidform 3 for bank transfer, and
        // the photo sent as captura.jpg with non-empty bytes.
        Map<String, Object> upload = server.store.uploads.get(0);
        assertEquals("1", upload.get("iduser"));
        assertEquals("5", upload.get("idpayment"));
        assertEquals("14/04/2025", upload.get("paymentdate"));
        assertEquals("3", upload.get("paidform"));
        assertEquals("9033.75", upload.get("paidamount"));
        assertEquals("247.50", upload.get("convertionamount"));
        assertEquals("36.50", upload.get("ratecurrency"));
        assertEquals("Banesco", upload.get("bank"));
        assertEquals("REF123", upload.get("referencenumber"));
        assertEquals("captura.jpg", upload.get("field"));
        assertTrue(((byte[]) upload.get("data")).length > 0);
        // The accepted upload sets payment index 4's status to "4", and the local proof file is
        // removed afterwards.
        assertEquals("4", server.store.payments.get(4).get("status"));
        assertFalse(activity.paymentImage.exists());
    }

    @Test
    public void uploadNeedsAnImageAndReportsARefusal() throws Exception {
        ProccessPaymentActivity activity = processScreen();
        // With no image chosen the upload is refused with a toast, and the image source dialog
        // offers the gallery as item 1.
        activity.btnUpload.performClick();
        assertEquals("Por favor, seleccione una imagen antes de subir.", ShadowToast.getTextOfLatestToast());
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent gallery = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());

        // The gallery hands back a picked image: it shows, and its copy becomes the proof the dialog confirms.
        File picked = new File(activity.getCacheDir(), "picked.png");
        // A real 6 by 4 PNG is written to the cache dir, so the activity can decode it from a file
        // URI. A drawable 6 wide shows it loaded, and paymentImage holding bytes shows the copy
        // was made.
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Shadows.shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertEquals(6, activity.imgUpload.getDrawable().getIntrinsicWidth());
        assertTrue(activity.paymentImage.length() > 0);
        // The negative button declines the confirmation; idling lets any pending send run, and the
        // empty uploads show nothing went out.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(server.store.uploads.isEmpty());

        // With an image the upload button asks for confirmation; the server refuses a payment already paid.
        server.store.payments.get(4).put("status", "2");
        // The image is still set, so this click brings up the confirmation again rather than the
        // chooser.
        activity.btnUpload.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "Error subiendo el pago, intente nuevamente.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, activity.pBUploadPayment.getVisibility());
        assertTrue(server.store.uploads.isEmpty());
        // No screen may start after a refused upload, unlike the accepted case that opens the
        // dashboard.
        assertEquals(null, Shadows.shadowOf(activity).getNextStartedActivity());

        // No answer at all: the bar goes away too.
        server.stop();
        activity.btnUpload.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "Por favor verifique su conexión".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, activity.pBUploadPayment.getVisibility());
    }
}
