/*
 * Lets the Enter key submit the registration form: on key release it hides the soft keyboard for
 * the txtRIFJu input and then calls the activity's register method.
 */
package app.handlers;

import android.view.KeyEvent;
import android.view.View;

import com.tordetra.tucomodin.CreateAccountActivity;
import com.google.android.material.textfield.TextInputEditText;
import kotlin.jvm.internal.Intrinsics;

public final class CreateAccountKeyListener implements View.OnKeyListener {
    public final CreateAccountActivity activity;

    public CreateAccountKeyListener(CreateAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // Only react when the Enter key is released
        if (keyCode != 66 || event.getAction() != 1) {
            // Returning false leaves other keys and the key-down event to the view's normal
            // handling.
            return false;
        }


        TextInputEditText text = activity.txtRIFJu;
        if (text == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txtRIFJu");
            throw null;
        }

        activity.hideKeyboard(text);
        activity.register();
        // True marks the event as consumed, so no other listener acts on it.
        return true;
    }
}
