package app.handlers;

import android.content.DialogInterface;

import com.tordetra.tucomodin.PaymentMethodActivity;

/**
 * Merged dialog listener; kind 1 is the "De Acuerdo" button of the "Servicio no disponible" dialog,
 * which leaves the payment screen.
 */
public final class LeavePaymentDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object activity;

    public LeavePaymentDialogListener(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Every button index closes the screen. activity must be a PaymentMethodActivity, or the cast
     * throws.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ((PaymentMethodActivity) activity).finish();
    }
}
