/*
 * Runs when the account-creation confirmation dialog is clicked. It strips dashes from the RIF,
 * packs the collected registration fields into form parameters, shows the activity's progress bar
 * and posts the parameters to the create endpoint. The reply goes to ResponseHandler in mode 1
 * together with the activity. rifField and rifHolder are shared ObjectRef holders, so the cleaned
 * RIF written back here is also what any other holder of that reference sees afterwards.
 */
package app.handlers;

import android.content.DialogInterface;
import android.view.View;

import com.tordetra.tucomodin.CreateAccountActivity;

import java.util.List;

import com.github.kittinunf.fuel.core.Request;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Ref.ObjectRef;
import com.github.kittinunf.fuel.Fuel;

public final class CreateAccountDialogListener implements DialogInterface.OnClickListener {
    /**
     * Shared mutable holder whose element must be a String before the click, because onClick casts
     * it and overwrites it with the dash-free value.
     */
    public final ObjectRef rifField;
    public final String email;
    public final String telephone;
    public final String name;
    public final String address;
    public final String birthDate;
    public final String password;
    public final String cedula;
    public final ObjectRef rifHolder;
    public final CreateAccountActivity activity;

    public CreateAccountDialogListener(ObjectRef rifField, String email, String telephone, String name, String address, String birthDate, String password, String cedula, ObjectRef rifHolder, CreateAccountActivity activity) {
        this.rifField = rifField;
        this.email = email;
        this.telephone = telephone;
        this.name = name;
        this.address = address;
        this.birthDate = birthDate;
        this.password = password;
        this.cedula = cedula;
        this.rifHolder = rifHolder;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        // The RIF is sent without dashes
        rifField.element = StringsKt.replace((String) rifField.element, "-", "", false);

        // Keys are the short names the endpoint reads. rifju takes rifHolder's element as is,
        // without the dash removal applied to rif; for example, "J-1234-5" is sent under rif as
        // "J12345".
        List params = CollectionsKt.listOf(new Pair[]{
                new Pair("e", this.email),
                new Pair("t", this.telephone),
                new Pair("n", this.name),
                new Pair("a", this.address),
                new Pair("f", this.birthDate),
                new Pair("pass", this.password),
                new Pair("ced", this.cedula),
                new Pair("rif", (String) rifField.element),
                new Pair("rifju", rifHolder.element)
        });

        // Throws if the activity's progress bar was never assigned, and does so before any request
        // is built.
        View progressBar = activity.pBCreateAccont;
        if (progressBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pBCreateAccont");
            throw null;
        }

        progressBar.setVisibility(View.VISIBLE);
        String url = "https://service.example/app/index.php/usuarios/create";

        // Fuel sends the pairs as form parameters. response() starts the call asynchronously and
        // returns at once, and the result arrives later in the handler.
        Request requestInstance = Fuel.INSTANCE.post(url, params);
        System.out.println(requestInstance);

        // Mode 1 of ResponseHandler handles the create response for this activity.
        app.response.ResponseHandler handler = new app.response.ResponseHandler(1, activity);
        requestInstance.response(handler);
    }
}
