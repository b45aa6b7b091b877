/*
 * Turns each click into one action chosen by the index fixed at construction. Index 0 shows a
 * logout confirmation whose confirm button hands off to ProfileDialogClickListener, 1 and 2 open
 * other activities, and 3 and 4 call back into MainFragment. Any other index posts the user id to
 * the backend through Fuel, and ProfileResponseHandler receives the reply. Every branch uses the
 * fragment given at construction, either for its context or as the target of the callback.
 */
package app.screens;

import android.content.Intent;
import android.view.View;

import com.tordetra.tucomodin.EditProfileActivity;
import com.tordetra.tucomodin.MainActivity;
import com.tordetra.tucomodin.UploadFilesActivity;

import java.util.List;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import com.github.kittinunf.fuel.Fuel;
import com.github.kittinunf.fuel.core.Request;
import androidx.appcompat.app.AlertController;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

// One listener shared by several buttons of MainFragment; the action index selects what a click does.
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Never changes after construction; every value other than 0 to 4, negative ones included,
     * takes the default branch.
     */
    public final int action;
    public final MainFragment fragment;

    public ActionClickListener(MainFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // requireContext() throws if the fragment is no longer attached, so this relies on
                // clicks arriving while it is added.
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext());
                // Fields of the builder's AlertParams are set directly; create() builds the dialog
                // from them, so they must all be filled before it is called.
                AlertController.AlertParams params = builder.P;
                params.mMessage = "\u00bfEst\u00e1 seguro de que desea cerrar sesi\u00f3n?";
                params.mTitle = "Cerrar Sesi\u00f3n";
                // The dialog's confirm button runs ProfileDialogClickListener. The cancel button gets no
                // listener, so it only closes the dialog.
                ProfileDialogClickListener logoutDialogListener = new ProfileDialogClickListener(fragment, 0);
                params.mPositiveButtonText = "Cerrar Sesi\u00f3n";
                params.mPositiveButtonListener = logoutDialogListener;
                params.mNegativeButtonText = "Cancelar";
                params.mNegativeButtonListener = null;
                builder.create().show();
                return;
            }
            case 1: {
                fragment.startActivity(new Intent(fragment.requireContext(), EditProfileActivity.class));
                return;
            }
            case 2: {
                fragment.startActivity(new Intent(fragment.requireContext(), UploadFilesActivity.class));
                return;
            }
            // Cases 3 and 4 are handled identically, both by MainFragment.onActionClick().
            case 3:
                ((MainFragment) this.fragment).onActionClick();
                return;
            case 4:
                ((MainFragment) this.fragment).onActionClick();
                return;
            default: {
                // Sends the current user id with type 1. The reply is handled by ProfileResponseHandler,
                // bound to this fragment.
                Pair[] pairs = new Pair[2];
                // The static user id is read at click time, so a value set after this listener was
                // built is still the one sent.
                String userId = MainActivity.userId;
                pairs[0] = new Pair("iu", userId);
                Integer type = 1;
                pairs[1] = new Pair("type", type);
                List params = CollectionsKt.listOf(pairs);
                Request request = Fuel.INSTANCE.post("https://backend.example/app/index.php/bloq/bind", params);
                System.out.println(request);
                // response() sends the request asynchronously, so onClick returns before any reply
                // reaches the handler.
                request.response(new ProfileResponseHandler(fragment, 0));
                return;
            }
        }
    }
}
