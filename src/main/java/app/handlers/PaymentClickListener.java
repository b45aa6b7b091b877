package app.handlers;

import android.app.Activity;
import android.view.View;

import com.tordetra.tucomodin.PaymentMethodActivity;

/**
 * Payment screen click listener; mode 0 closes the screen, any other mode shows the cash-payment
 * dialog.
 */
public final class PaymentClickListener implements View.OnClickListener {
    public final int mode;
    public final PaymentMethodActivity activity;

    public PaymentClickListener(PaymentMethodActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;

        switch (mode) {
            case 0:
                String tokenClient = PaymentMethodActivity.tokenClient;
                activity.finish();
                return;

            default:
                String tokenClient2 = PaymentMethodActivity.tokenClient;
                // The dialog only informs; both buttons use DialogClickListener kind 1, which just
                // lets the dialog close.
                D2.f builder = new D2.f(activity);
                h.b_2 alertData = (h.b_2) builder.m;
                alertData.d = "Forma de Pago En Efectivo";
                alertData.f = "Para Efectuar su pago dir\u00edjase a nuestras oficinas o cont\u00e1ctenos a Soporte";

                DialogClickListener positiveListener = new DialogClickListener(1);
                alertData.g = "De Acuerdo";
                alertData.h = positiveListener;

                DialogClickListener neutralListener = new DialogClickListener(1);
                // The second button has an empty label.
                alertData.i = "";
                alertData.j = neutralListener;

                builder.a().show();
                return;

        }
    }
}
