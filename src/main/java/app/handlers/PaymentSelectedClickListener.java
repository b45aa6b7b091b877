/*
 * Starts the payment-processing screen for the selected payment form. It bundles the form type and
 * payment id from the activity, the amounts stored statically by the payment-method response, the
 * formadepago extra of the incoming intent, and the account details captured at construction.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.tordetra.tucomodin.PaymentMethodActivity;
import com.tordetra.tucomodin.PaymentSelectedActivity;
import com.tordetra.tucomodin.ProccessPaymentActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentSelectedClickListener implements View.OnClickListener {
    public final PaymentSelectedActivity activity;
    public final String holderName;
    public final String companyName;
    public final String rif;
    public final String account;
    public final String bank;
    public final String phone;

    public PaymentSelectedClickListener(PaymentSelectedActivity activity, String holderName, String companyName, String rif, String account, String bank, String phone) {
        this.activity = activity;
        this.holderName = holderName;
        this.companyName = companyName;
        this.rif = rif;
        this.account = account;
        this.bank = bank;
        this.phone = phone;
    }

    @Override
    public final void onClick(View view) {

        // Both activity fields must be assigned before a click; if either is null, the click
        // throws instead of starting the next screen.
        String typeForm = activity.paymentFormType;
        if (typeForm == null) {
            Intrinsics.throwUninitializedPropertyAccessException("typepaymentform");
            throw null;
        }

        // The USD amount goes out as "montodepago" and the Bs amount as "montodepagoUSD".
        String montoDepago = PaymentMethodActivity.amountUsd;
        String montoDepagoUsd = PaymentMethodActivity.amountBs;

        String pId = activity.paymentId;
        if (pId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("idpayment");
            throw null;
        }

        Intent navIntent = new Intent(activity, ProccessPaymentActivity.class);
        navIntent.putExtra("typeform", typeForm);
        navIntent.putExtra("idpayment", pId);

        // Falls back to "No Disponible" when the launching intent is missing or has no formadepago
        // extra.
        String formadepago = "No Disponible";
        Intent intent = activity.getIntent();
        if (intent != null) {
            String extra = intent.getStringExtra("formadepago");
            if (extra != null) formadepago = extra;
        }

        navIntent.putExtra("formadepago", formadepago);
        // The amounts are formatted strings without a dollar sign, such as "1,234.50", not
        // numbers.
        navIntent.putExtra("montodepago", montoDepago);
        navIntent.putExtra("montodepagoUSD", montoDepagoUsd);
        // The account-detail extras use capitalised keys, so the receiving screen must read
        // exactly these names.
        navIntent.putExtra("Titular", holderName);
        navIntent.putExtra("Companyname", companyName);
        navIntent.putExtra("Telefono", phone);
        navIntent.putExtra("Cuenta", account);
        navIntent.putExtra("RIF", rif);
        navIntent.putExtra("Banco", bank);

        activity.startActivity(navIntent);
    }
}
