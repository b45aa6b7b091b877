/*
 * Shared dialog-button listener whose behaviour is picked by kind. Kinds 0 and 1 take no action of
 * their own, and any other kind cancels the dialog.
 */
package app.handlers;

import android.content.DialogInterface;

import com.tordetra.tucomodin.CreateAccountActivity;
import com.tordetra.tucomodin.PaymentMethodActivity;
import com.tordetra.tucomodin.ProccessPaymentActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener
{
    public final int kind;

    public DialogClickListener(int kind)
    {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        switch (kind) {
            case 0:
                return;

            case 1:
                return;

            default:
                // cancel() also fires the dialog's cancel listener, if one is set, before the
                // dialog closes.
                dialog.cancel();
                return;
        }
    }
}
