/*
 * Handles the two buttons of the profile editor. Mode 0 reads the selected sex, the birthday and
 * the password from the activity, maps the sex label to a numeric code, and posts these values
 * with the static user id to the profile-update endpoint. Any other mode closes the screen. The
 * reply goes to ResponseHandler in mode 2 together with this activity.
 */
package app.handlers;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.tordetra.tucomodin.EditProfileActivity;
import com.tordetra.tucomodin.MainActivity;

import java.util.List;

import com.github.kittinunf.fuel.core.Request;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import com.github.kittinunf.fuel.Fuel;
import androidx.appcompat.widget.AppCompatEditText;

public final class EditProfileClickListener implements View.OnClickListener {
    public final int mode;
    public final EditProfileActivity activity;

    public EditProfileClickListener(EditProfileActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:

                // The toast appears before the inputs are read, so it shows even if an unassigned
                // field then throws.
                Toast.makeText(activity, "Actualizando, por favor espere..", Toast.LENGTH_SHORT).show();

                AdapterView sexSpinner = activity.sexSpinner;
                if (sexSpinner == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sPSex");
                    throw null;
                }
                // getSelectedItem() must return an item, so the spinner needs a selection before
                // the click.
                String sexString = sexSpinner.getSelectedItem().toString();

                AppCompatEditText birthdayInput = activity.birthdayInput;
                if (birthdayInput == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("txtInputBirthday");
                    throw null;
                }
                String birthday = String.valueOf(birthdayInput.getText());

                AppCompatEditText passwordInput = activity.passwordInput;
                if (passwordInput == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("txtInputPassword");
                    throw null;
                }
                String password = String.valueOf(passwordInput.getText());

                // Map the selected sex label to the code the server expects
                switch (sexString.hashCode()) {
                    case -1769134737:
                        if (sexString.equals("MASCULINO")) sexString = "1";
                        break;
                    case 821447635:
                        if (sexString.equals("FEMENINO")) sexString = "2";
                        break;
                    case 2092462410:
                        if (sexString.equals("SELECCIONE EL SEXO")) sexString = "0";
                        break;
                }

                System.out.println("dataSex -> " + sexString);

                // The user id is read from MainActivity's static field, so it must already be set
                // when this screen submits.
                List params = CollectionsKt.listOf(new Pair[]{
                        new Pair("i", MainActivity.userId),
                        new Pair("d", birthday),
                        new Pair("p", password),
                        new Pair("g", sexString)
                });

                String url = "https://service.example/app/index.php/usuarios/updateProfile";

                // Fuel sends the pairs as form parameters. response() runs the call asynchronously
                // and returns at once.
                Request requestInstance = Fuel.INSTANCE.post(url, params);

                // Mode 2 of ResponseHandler handles the update response.
                app.response.ResponseHandler handler = new app.response.ResponseHandler(2, activity);
                requestInstance.response(handler);
                return;

            default:
                // Any mode other than 0 closes the editor without sending anything.
                activity.finish();
                return;

        }
    }
}
