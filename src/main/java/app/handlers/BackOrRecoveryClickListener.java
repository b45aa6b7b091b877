/*
 * Handles one of two clicks, chosen by the kind passed at construction. Kind 4 closes the payment
 * details activity. Every other kind posts a recovery request for the email typed in the recovery
 * activity, and ResponseHandler with code 6 and that activity handles the answer asynchronously.
 */
package app.handlers;

import android.view.View;

import com.tordetra.tucomodin.PaymentSelectedActivity;
import com.tordetra.tucomodin.RecoveryPasswordActivity;

import java.util.List;

import app.response.ResponseHandler;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import com.github.kittinunf.fuel.Fuel;

/**
 * Merged click listener: kind 4 is the back control of the payment details screen, kind 5 sends the
 * password recovery request for the typed email.
 */
public final class BackOrRecoveryClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public BackOrRecoveryClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 4:
                ((PaymentSelectedActivity) target).finish();
                return;
            default:
                RecoveryPasswordActivity activity = (RecoveryPasswordActivity) target;
                // The typed email is trimmed before it is sent as the form field "e".
                String email = String.valueOf(activity.emailInput.getText()).trim();
                List params = CollectionsKt.listOf(new Pair("e", email));
                Fuel.INSTANCE.post("https://service.example/app/index.php/usuarios/recovery", params)
                        .response(new ResponseHandler(6, activity));
        }
    }
}
