/*
 * Dispatches the login screen's clicks by mode. Mode 0 validates the trimmed username and password
 * and posts them to the login endpoint. Mode 1 opens password recovery, mode 2 opens account
 * creation, and any other mode opens the privacy page in a browser. The login reply goes to
 * ResponseHandler in mode 3 together with this activity.
 */
package app.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.tordetra.tucomodin.CreateAccountActivity;
import com.tordetra.tucomodin.MainActivity;
import com.tordetra.tucomodin.RecoveryPasswordActivity;

import java.util.List;

import com.github.kittinunf.fuel.core.Request;

import com.google.android.material.snackbar.Snackbar;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import com.github.kittinunf.fuel.Fuel;
import androidx.appcompat.widget.AppCompatEditText;

public final class MainClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int mode;

    public MainClickListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        switch (mode) {
            case 0:
                AppCompatEditText usernameInput = activity.usernameInput;
                if (usernameInput == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("edtEmail");
                    throw null;
                }
                // Surrounding whitespace is dropped, so "  abc  " is sent as "abc", and a field
                // holding only spaces counts as empty.
                String username = StringsKt.trim(String.valueOf(usernameInput.getText())).toString();

                AppCompatEditText passwordInput = activity.passwordInput;
                if (passwordInput == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("edtPassword");
                    throw null;
                }
                String password = StringsKt.trim(String.valueOf(passwordInput.getText())).toString();

                // Both fields must be non-empty after trimming. Otherwise a Snackbar asks the user
                // to fill them and no request is made.
                if (password.length() == 0 || username.length() == 0) {
                    // A duration of -1 is Snackbar's short display length.
                    Snackbar.make(activity.findViewById(android.R.id.content), "Completa todos los campos", -1).show();
                } else {
                    List params = CollectionsKt.listOf(new Pair[]{
                            new Pair("u", username),
                            new Pair("p", password)
                    });
                    String url = "https://service.example/app/index.php/login";
                    // The call runs asynchronously; the login result is handled entirely by the
                    // handler passed below.
                    Request request = Fuel.INSTANCE.post(url, params);
                    System.out.println(request);
                    // Mode 3 of ResponseHandler handles the login response.
                    app.response.ResponseHandler handler = new app.response.ResponseHandler(3, activity);
                    request.response(handler);
                }
                return;

            case 1:
                String userId = MainActivity.userId;
                activity.startActivity(new Intent(activity, RecoveryPasswordActivity.class));
                return;

            case 2:
                String userId2 = MainActivity.userId;
                activity.startActivity(new Intent(activity, CreateAccountActivity.class));
                return;

            default:
                String userId3 = MainActivity.userId;
                // ACTION_VIEW hands the URL to whichever installed app handles it; if none exists,
                // startActivity throws ActivityNotFoundException.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://service.example/privacidad"));
                activity.startActivity(browserIntent);
                return;

        }
    }
}
