/*
 * Click handler for the payment-method screen. Mode 0 closes the screen. Any other mode shows an
 * alert telling the user to pay in cash at the offices or through support. PaymentResponseHandler
 * attaches that second mode to the cash option.
 */
package app.handlers;

import android.view.View;

import com.tordetra.tucomodin.PaymentMethodActivity;
import androidx.appcompat.app.AlertController;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class PaymentClickListener implements View.OnClickListener {
    public final int mode;
    public final PaymentMethodActivity activity;

    public PaymentClickListener(PaymentMethodActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        switch (mode) {
            case 0:
                activity.finish();
                return;

            default:
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
                // The dialog is configured by writing the builder's P params directly, and
                // create() reads these fields.
                AlertController.AlertParams alertData = builder.P;
                alertData.mTitle = "Forma de Pago En Efectivo";
                alertData.mMessage = "Para Efectuar su pago dir\u00edjase a nuestras oficinas o cont\u00e1ctenos a Soporte";

                // Both buttons use DialogClickListener kind 1, which does nothing itself, so a tap
                // only closes the dialog.
                DialogClickListener positiveListener = new DialogClickListener(1);
                alertData.mPositiveButtonText = "De Acuerdo";
                alertData.mPositiveButtonListener = positiveListener;

                DialogClickListener neutralListener = new DialogClickListener(1);
                alertData.mNegativeButtonText = "";
                alertData.mNegativeButtonListener = neutralListener;

                builder.create().show();
                return;

        }
    }
}
