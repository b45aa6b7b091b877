package app.handlers;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tordetra.tucomodin.MainActivity;
import com.tordetra.tucomodin.PaymentMethodActivity;
import com.tordetra.tucomodin.ProccessPaymentActivity;

import java.util.List;

import app.response.l_2;
import i4.c_2;
import v4.g_2;
import z1.y_2;

/**
 * Confirmation button click — sends the payment data to the server.
 */
public final class PaymentUploadListener implements DialogInterface.OnClickListener {
    /**
     * The captured image file goes up as the multipart part of the same request as the form
     * fields.
     */
    public final ProccessPaymentActivity activity;
    public final java.io.File file;

    public PaymentUploadListener(ProccessPaymentActivity activity, java.io.File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)  {

                ProccessPaymentActivity activity = this.activity;

                // Missing extras for idpayment, montodepago, Telefono, Cuenta and RIF become empty
                // strings so the server gets an empty value rather than null; typeform,
                // formadepago, montodepagoUSD and Banco are not defaulted, and only typeform is
                // sent.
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
                if (dateView == null) g_2.g("txtInputDatePayment");
                String fecha = B4.m_2.M(String.valueOf(dateView.getText())).toString();
                TextView amountView = activity.inputAmount;
                if (amountView == null) g_2.g("txtInputAmount");
                // Commas are stripped so a grouped amount such as "1,250.50" is sent as "1250.50".
                String amount = B4.m_2.G(B4.m_2.M(String.valueOf(amountView.getText())).toString(), ",", "");
                TextView referenceView = activity.inputReference;
                if (referenceView == null) g_2.g("txtInputReferenceNumber");
                String referenceNumber = B4.m_2.M(String.valueOf(referenceView.getText())).toString();
                EditText bankView = activity.bankSelector;
                if (bankView == null) g_2.g("spInputBank");
                String bank = bankView.getText().toString();

                // Both bank and holder take the text typed or picked in the bank field;
                // convertionamount and paidamountoriginal both take the montodepago extra, while
                // paidamount is the amount the user entered.
                List<c_2> params = (List<c_2>) l_2.t(new c_2("iduser", MainActivity.userId), new c_2("idpayment", idPayment), new c_2("paymentdate", fecha), new c_2("paidform", paymenttypeform), new c_2("convertionamount", amountRounded), new c_2("ratecurrency", PaymentMethodActivity.paymentForm), new c_2("paidamount", amount), new c_2("paidamountoriginal", amountRounded), new c_2("bank", bank), new c_2("holder", bank), new c_2("referencenumber", referenceNumber), new c_2("phone", phone), new c_2("account", account), new c_2("rif", rif));

                View progressBar = activity.pBUploadPayment;
                if (progressBar == null) g_2.g("pBUploadPayment");
                // 0 is View.VISIBLE; the progress bar is not hidden here and stays visible while
                // the request is in progress.
                progressBar.setVisibility(0);

                y_2 call = x1.a_2.b.upload("https://backend.example/app/index.php/payment/appuploadpayment", params);

                // Enviar con imagen capturada
                java.io.File file = this.file;

                // Mode 0 names the uploaded part "captura.jpg".
                call.transforms.add(new ImageFileProvider(file, 0));

                // The response is handled by ResultCallback (kind 0) with this activity and file.
                call.b(new ResultCallback(activity, 0, file));

    }
}
