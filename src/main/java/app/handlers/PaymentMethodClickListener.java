/*
 * Opens the payment detail screen for a chosen payment form. It passes the form type given at
 * construction, together with the activity's current payment id and selected company id, as
 * extras. Every mode builds the same intent, so mode does not change the result.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.tordetra.tucomodin.PaymentMethodActivity;
import com.tordetra.tucomodin.PaymentSelectedActivity;

public final class PaymentMethodClickListener implements View.OnClickListener {
    public final PaymentMethodActivity activity;
    /**
     * The typepaymentform code from the server's method list; for example, "2" is the code bound
     * to the mobilepago view.
     */
    public final String formType;
    public final int mode;

    public PaymentMethodClickListener(PaymentMethodActivity activity, String formType, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.formType = formType;
    }

    @Override
    public final void onClick(View view) {
        String fId = this.formType;
        Intent intent;

        switch (mode) {
            case 0:

                intent = new Intent(activity, PaymentSelectedActivity.class);
                // The extras are read from the activity at click time, so they carry the latest
                // values PaymentResponseHandler stored, not the values present at construction.
                intent.putExtra("typepaymentform", fId);
                intent.putExtra("idpayment", activity.idPayment);
                intent.putExtra("idcompanyuser", activity.selectedMethod);
                activity.startActivity(intent);
                return;

            case 1:

                intent = new Intent(activity, PaymentSelectedActivity.class);
                intent.putExtra("typepaymentform", fId);
                intent.putExtra("idpayment", activity.idPayment);
                intent.putExtra("idcompanyuser", activity.selectedMethod);
                activity.startActivity(intent);
                return;

            default:

                intent = new Intent(activity, PaymentSelectedActivity.class);
                intent.putExtra("typepaymentform", fId);
                intent.putExtra("idpayment", activity.idPayment);
                intent.putExtra("idcompanyuser", activity.selectedMethod);
                activity.startActivity(intent);
                return;

        }
    }
}
