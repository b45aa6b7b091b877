/*
 * Handles three MainFragment responses, chosen by kind. Kind 0 reads an order, stores its idorder
 * in the fragment and starts an ActivationTask kind 0 on a new Thread. Kind 1 prints the answer to
 * the bind request that ActivationTask's other kind sends. Any other kind fills the profile
 * screen, sets static MainActivity fields and toggles the bind and documents views. The idOrder
 * set here is later read by ActivationTask when it builds the bind request.
 */
package app.screens;

import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.tordetra.tucomodin.MainActivity;

import java.nio.charset.Charset;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import com.github.kittinunf.result.Result;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.google.android.material.snackbar.Snackbar;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.github.kittinunf.fuel.core.FuelError;
import K4.JSONObject;

public final class ProfileResponseHandler implements Function1 {

    /**
     * 0 is the order response, 1 the bind response, and any other value the profile response.
     */
    public final int kind;
    public final MainFragment fragment;

    public ProfileResponseHandler(MainFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        // The cast happens before the switch, so every kind must be given a Result.
        Result result = ((Result) o);
        switch (this.kind) {
            // Order response: starts the device activation on a background thread
            case 0:
                Intrinsics.checkNotNullParameter(result, "result");
                // Only the body bytes decide the branch; the error is read but not used.
                byte[] data = (byte[]) result.component1();
                FuelError error = (FuelError) result.component2();
                if (data != null) {
                    Charset charset = Charsets.UTF_8;
                    String response = new String(data, charset);
                    // Every bracket is stripped, so a single-object array such as
                    // [{"idorder":"5"}] becomes the object itself; brackets inside values are
                    // removed too.
                    response = StringsKt.replace(response, "[", "", false);
                    response = StringsKt.replace(response, "]", "", false);
                    String respuestaString = "respuesta -> " + response;
                    System.out.println(respuestaString);
                    // A body that is empty after stripping, e.g. [], leads to the error catch 2
                    // message.
                    if (response.length() > 0) {
                        try {
                            // trim removes spaces or newlines around the object before it is
                            // parsed.
                            JSONObject jsonObjectReader = new JSONObject(StringsKt.trim(response).toString());
                            // Set before the activation starts, so a later bind request from
                            // ActivationTask sends this order id.
                            fragment.idOrder = jsonObjectReader.getString("idorder");
                            String activador = jsonObjectReader.getString("activator");
                            String activatorLine = "Activator  == " + activador;
                            System.out.println(activatorLine);
                            String orderLine = "IdOrder  == " + fragment.idOrder;
                            System.out.println(orderLine);

                            ActivationTask task = new ActivationTask(fragment, activador, 0);
                            // The separate thread keeps the proxy call off the thread that
                            // delivered this response. Errors inside the task are reported by the
                            // task itself and are not caught here.
                            Thread thread = new Thread(task);
                            thread.start();
                        } catch (Exception exception) {
                            this.fragment.showError("Error catch 1 -> " + exception);
                        }
                    } else {
                        this.fragment.showError("error catch 2");
                    }
                } else {
                    // No body at all, e.g. after a failed connection, shows error catch 3.
                    this.fragment.showError("error catch 3");
                }
                return Unit.INSTANCE;

            // Bind response: an answer is logged; a failure shows "error catch 4" in txtBind
            case 1:
                Intrinsics.checkNotNullParameter(result, "result");
                byte[] bindData = (byte[]) result.component1();
                FuelError bindError = (FuelError) result.component2();
                // A non-null body is only printed, so the activator text that ActivationTask put
                // in txtBind stays on screen.
                if (bindData != null) {
                    Charset bindCharset = Charsets.UTF_8;
                    String bindResponse = new String(bindData, bindCharset);
                    bindResponse = StringsKt.replace(bindResponse, "[", "", false);
                    bindResponse = StringsKt.replace(bindResponse, "]", "", false);
                    String bindLine = "respuesta -> " + bindResponse;
                    System.out.println(bindLine);
                } else {
                    // Only a missing body changes the screen, replacing the activator text in
                    // txtBind.
                    this.fragment.txtBind.setText("error catch 4");
                }
                return Unit.INSTANCE;

            // Profile response: fills the profile screen
            default:
                Intrinsics.checkNotNullParameter(result, "result");
                byte[] profileData = (byte[]) result.component1();
                FuelError profileError = (FuelError) result.component2();
                // The spinner is hidden before any branch, so it disappears on failure as well.
                // When both body and error are null, nothing else happens.
                fragment.pbProfile.setVisibility(View.INVISIBLE);
                // The error is checked first, so a response carrying both an error and a body
                // shows only the error.
                if (profileError != null) {
                    Log.e("ProfileFragment", "Error en la solicitud: " + profileError.getMessage());
                    View view = fragment.getView();
                    if (view != null) {
                        Snackbar.make(view, "Error obteniendo los datos del usuario", 0).show();
                    }
                } else if (profileData != null) {
                    Charset profileCharset = Charsets.UTF_8;
                    String responseString = new String(profileData, profileCharset);
                    // Only the enclosing brackets go, so brackets inside values stay.
                    responseString = StringsKt.trim(responseString).toString();
                    // For example, [{"name":"a"}] becomes {"name":"a"}, while a bare object passes
                    // through unchanged.
                    if (responseString.startsWith("[") && responseString.endsWith("]")) responseString = responseString.substring(1, responseString.length() - 1);
                    // An empty, malformed or incomplete profile is reported like a failed request.
                    try {
                        JSONObject jsonObjectReader = new JSONObject(responseString);
                        // Keys read with getString are required; vinculacion and profile_img2 are
                        // read with optString and an empty default instead.
                        String active = jsonObjectReader.getString("active");
                        fragment.txtName.setText(jsonObjectReader.getString("name") + " " + jsonObjectReader.getString("lastname"));
                        fragment.txtEmail.setText(jsonObjectReader.getString("email"));
                        // These static fields are shared with the rest of the app through
                        // MainActivity.
                        MainActivity.password = jsonObjectReader.getString("password");
                        MainActivity.birthday = jsonObjectReader.getString("birthdate_format");
                        MainActivity.sex = jsonObjectReader.getString("gender");
                        String companyName = jsonObjectReader.getString("companyname");
                        MainActivity.companyName = companyName;
                        fragment.txtCompanyName.setText(companyName);
                        String binding = jsonObjectReader.optString("vinculacion", "");
                        // txtBind is hidden only for exactly "0"; a missing key gives "" and keeps
                        // it visible.
                        if (Intrinsics.areEqual(binding, "0")) {
                            fragment.txtBind.setVisibility(View.INVISIBLE);
                        } else {
                            fragment.txtBind.setVisibility(View.VISIBLE);
                        }
                        // Only active "2" shows the documents view; GONE for any other value also
                        // frees its space in the layout.
                        if (active.equals("2")) {
                            fragment.txtDocuments.setVisibility(View.VISIBLE);
                        } else {
                            fragment.txtDocuments.setVisibility(View.GONE);
                        }
                        String profileImageUrl = jsonObjectReader.optString("profile_img2", "");
                        // An empty or missing profile_img2 leaves whatever image imageProfile1
                        // already shows.
                        if (!Intrinsics.areEqual(profileImageUrl, "")) {
                            // Glide loads the image asynchronously, crops it to a circle and binds
                            // it to imageProfile1. requireContext throws if the fragment is no
                            // longer attached.
                            RequestBuilder requestBuilder = Glide.with(this.fragment.requireContext()).load(profileImageUrl);
                            ((RequestBuilder) requestBuilder.transform(new CircleCrop())).into(fragment.imageProfile1);
                        }
                    } catch (RuntimeException exception) {
                        // Without a view, the error is dropped without a message.
                        View view = fragment.getView();
                        if (view != null) {
                            Snackbar.make(view, "Error obteniendo los datos del usuario", 0).show();
                        }
                    }
                }

                return Unit.INSTANCE;
        }
    }
}
