package app.handlers;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tordetra.tucomodin.MainActivity;
import com.tordetra.tucomodin.PaymentMethodActivity;
import com.tordetra.tucomodin.ProccessPaymentActivity;

import java.util.List;

import base.NameValuePair;
import app.response.ParamUtils;
import network.HttpClient;
import request.HttpCall;
import runtime.Checks;
import text.StringUtils;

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
                TextView dateView = activity.inputPaymentDate;
                if (dateView == null) Checks.uninitialized("txtInputDatePayment");
                String fecha = StringUtils.trim(String.valueOf(dateView.getText())).toString();
                TextView amountView = activity.inputAmount;
                if (amountView == null) Checks.uninitialized("txtInputAmount");
                // Commas are stripped so a grouped amount such as "1,250.50" is sent as "1250.50".
                String amount = StringUtils.replace(StringUtils.trim(String.valueOf(amountView.getText())).toString(), ",", "");
                TextView referenceView = activity.inputReference;
                if (referenceView == null) Checks.uninitialized("txtInputReferenceNumber");
                String referenceNumber = StringUtils.trim(String.valueOf(referenceView.getText())).toString();
                EditText bankView = activity.bankSelector;
                if (bankView == null) Checks.uninitialized("spInputBank");
                String bank = bankView.getText().toString();

                // Both bank and holder take the text typed or picked in the bank field;
                // convertionamount and paidamountoriginal both take the montodepago extra, while
                // paidamount is the amount the user entered.
                List<NameValuePair> params = (List<NameValuePair>) ParamUtils.toParams(new NameValuePair("iduser", MainActivity.userId), new NameValuePair("idpayment", idPayment), new NameValuePair("paymentdate", fecha), new NameValuePair("paidform", paymenttypeform), new NameValuePair("convertionamount", amountRounded), new NameValuePair("ratecurrency", PaymentMethodActivity.paymentForm), new NameValuePair("paidamount", amount), new NameValuePair("paidamountoriginal", amountRounded), new NameValuePair("bank", bank), new NameValuePair("holder", bank), new NameValuePair("referencenumber", referenceNumber), new NameValuePair("phone", phone), new NameValuePair("account", account), new NameValuePair("rif", rif));

                View progressBar = activity.uploadProgressBar;
                if (progressBar == null) Checks.uninitialized("pBUploadPayment");
                // 0 is View.VISIBLE; the progress bar is not hidden here and stays visible while
                // the request is in progress.
                progressBar.setVisibility(0);

                HttpCall call = HttpClient.instance.manager.post("https://backend.example/app/index.php/payment/appuploadpayment", params);

                // Enviar con imagen capturada
                java.io.File file = this.file;

                // Mode 0 names the uploaded part "captura.jpg".
                call.transforms.add(new ImageFileProvider(file, 0));

                // The response is handled by FileUploadPart with this activity and file.
                call.callbacks.register(new FileUploadPart(activity, 0, file));

    }
}
