/*
 * Runs when the user confirms the payment dialog. It gathers the payment details passed to the
 * activity as intent extras, together with the date, amount, reference and bank typed on screen.
 * It then shows the upload progress bar and sends everything as a multipart request with the
 * chosen proof image attached. The image part comes from an ImageFileProvider in mode 0, and the
 * reply goes to a ResultCallback that receives the same activity and file.
 */
package app.handlers;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tordetra.tucomodin.MainActivity;
import com.tordetra.tucomodin.PaymentMethodActivity;
import com.tordetra.tucomodin.ProccessPaymentActivity;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import com.github.kittinunf.fuel.core.Request;
import kotlin.text.StringsKt;
import com.github.kittinunf.fuel.Fuel;

/**
 * Confirmation button click — sends the payment data to the server.
 */
public final class PaymentUploadListener implements DialogInterface.OnClickListener {
    public final ProccessPaymentActivity activity;
    public final java.io.File file;

    public PaymentUploadListener(ProccessPaymentActivity activity, java.io.File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)  {


                // Missing idpayment, montodepago, Telefono, Cuenta and RIF extras become empty
                // strings, so those fields are still sent. The typeform extra is used as read.
                String idPayment = activity.getIntent().getStringExtra("idpayment");
                if (idPayment == null) {
                    idPayment = "";
                }
                String paymenttypeform = activity.getIntent().getStringExtra("typeform");
                String paymentMethod = activity.getIntent().getStringExtra("formadepago");
                String amountRounded = activity.getIntent().getStringExtra("montodepago");
                if (amountRounded == null) {
                    amountRounded = "";
                }
                String amountUSD = activity.getIntent().getStringExtra("montodepagoUSD");
                String phone = activity.getIntent().getStringExtra("Telefono");
                if (phone == null) {
                    phone = "";
                }
                String account = activity.getIntent().getStringExtra("Cuenta");
                if (account == null) {
                    account = "";
                }
                String rif = activity.getIntent().getStringExtra("RIF");
                if (rif == null) {
                    rif = "";
                }
                String holder = activity.getIntent().getStringExtra("Banco");
                TextView dateView = activity.txtInputDatePayment;
                if (dateView == null) Intrinsics.throwUninitializedPropertyAccessException("txtInputDatePayment");
                // Leading and trailing whitespace is trimmed from each typed value before it is
                // sent.
                String fecha = StringsKt.trim(String.valueOf(dateView.getText())).toString();
                TextView amountView = activity.inputAmount;
                if (amountView == null) Intrinsics.throwUninitializedPropertyAccessException("txtInputAmount");
                // Commas are removed after trimming, so " 1,250.50 " is sent as "1250.50". No
                // other check is made on the format.
                String amount = StringsKt.replace(StringsKt.trim(String.valueOf(amountView.getText())).toString(), ",", "", false);
                TextView referenceView = activity.inputReference;
                if (referenceView == null) Intrinsics.throwUninitializedPropertyAccessException("txtInputReferenceNumber");
                String referenceNumber = StringsKt.trim(String.valueOf(referenceView.getText())).toString();
                EditText bankView = activity.bankSelector;
                if (bankView == null) Intrinsics.throwUninitializedPropertyAccessException("spInputBank");
                String bank = bankView.getText().toString();

                // The keys are the form field names the server receives. The montodepago extra is
                // sent as both convertionamount and paidamountoriginal, and ratecurrency is read
                // from the static PaymentMethodActivity.paymentForm.
                List<Pair> params = (List<Pair>) CollectionsKt.listOf(new Pair("iduser", MainActivity.userId), new Pair("idpayment", idPayment), new Pair("paymentdate", fecha), new Pair("paidform", paymenttypeform), new Pair("convertionamount", amountRounded), new Pair("ratecurrency", PaymentMethodActivity.paymentForm), new Pair("paidamount", amount), new Pair("paidamountoriginal", amountRounded), new Pair("bank", bank), new Pair("holder", bank), new Pair("referencenumber", referenceNumber), new Pair("phone", phone), new Pair("account", account), new Pair("rif", rif));

                View progressBar = activity.pBUploadPayment;
                if (progressBar == null) Intrinsics.throwUninitializedPropertyAccessException("pBUploadPayment");
                // The progress bar is made visible before the request starts, and this listener
                // never hides it.
                progressBar.setVisibility(View.VISIBLE);

                Request call = Fuel.INSTANCE.upload("https://backend.example/app/index.php/payment/appuploadpayment", params);

                // Enviar con imagen capturada
                java.io.File file = this.file;

                // Mode 0 makes the transform attach the image under the name "captura.jpg".
                call.transforms.add(new ImageFileProvider(file, 0));

                // The response is handled by ResultCallback (kind 0) with this activity and file.
                call.response(new ResultCallback(activity, 0, file));

    }
}
