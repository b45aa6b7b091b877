package app.handlers;

import android.content.DialogInterface;
import android.view.View;

import com.tordetra.tucomodin.CreateAccountActivity;

import java.util.List;

import z1.y_2;

/**
 * Confirmation-dialog listener that sends the collected registration data to the server once the
 * user accepts.
 */
public final class CreateAccountDialogListener implements DialogInterface.OnClickListener {
    public final B4.f rifField;
    public final String email;
    public final String telephone;
    public final String name;
    public final String address;
    public final String birthDate;
    public final String password;
    public final String cedula;
    public final B4.f rifHolder;
    public final CreateAccountActivity activity;

    public CreateAccountDialogListener(B4.f rifField, String email, String telephone, String name, String address, String birthDate, String password, String cedula, B4.f rifHolder, CreateAccountActivity activity) {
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
        CreateAccountActivity activity = this.activity;
        int defaultValue = CreateAccountActivity.DEFAULT_VALUE;

        // The RIF is sent without dashes
        rifField.m = B4.m_2.G((String) rifField.m, "-", "");

        // Parameter keys are the short names the create endpoint reads; renaming one breaks the
        // request.
        List params = app.response.l_2.t(new i4.c_2[]{
                new i4.c_2("e", this.email),
                new i4.c_2("t", this.telephone),
                new i4.c_2("n", this.name),
                new i4.c_2("a", this.address),
                new i4.c_2("f", this.birthDate),
                new i4.c_2("pass", this.password),
                new i4.c_2("ced", this.cedula),
                new i4.c_2("rif", (String) rifField.m),
                new i4.c_2("rifju", rifHolder.m)
        });

        View progressBar = activity.pBCreateAccont;
        // The progress bar must be bound before the request starts, otherwise the handler aborts.
        if (progressBar == null) {
            v4.g_2.g("pBCreateAccont");
            throw null;
        }

        // 0 is View.VISIBLE; the bar stays shown until the response handler hides it.
        progressBar.setVisibility(0);
        String url = "https://service.example/app/index.php/usuarios/create";

        y_2 requestInstance = x1.a_2.b.a(url, params);
        System.out.println(requestInstance);

        // Mode 1 of ResponseHandler handles the create response for this activity.
        app.response.ResponseHandler handler = new app.response.ResponseHandler(1, activity);
        requestInstance.b(handler);
    }
}
