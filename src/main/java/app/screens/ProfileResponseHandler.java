package app.screens;

import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.tordetra.tucomodin.MainActivity;

import java.nio.charset.Charset;

import B4.Charsets;
import B4.Strings;
import G1.Result;
import K4.JsonObjectReader;
import V2.MessageBar;
import c1.ImageTransformation;
import i4.Unit;
import u4.ResultCallback;
import v4.Checks;
import z1.HttpException;

public final class ProfileResponseHandler implements ResultCallback {

    public final int kind;
    public final MainFragment fragment;

    public ProfileResponseHandler(MainFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        Result result = ((Result) o);
        switch (this.kind) {
            // Order response: starts the device activation on a background thread
            case 0:
                Checks.checkParameter(result, "result");
                byte[] data = (byte[]) ((byte[]) result.getData());
                HttpException error = (HttpException) result.getError();
                if (data != null) {
                    Charset charset = Charsets.DEFAULT;
                    String response = new String(data, charset);
                    response = Strings.replace(response, "[", "");
                    response = Strings.replace(response, "]", "");
                    String respuestaString = "respuesta -> " + response;
                    System.out.println((Object)respuestaString);
                    if (response.length() > 0) {
                        try {
                            JsonObjectReader jsonObjectReader = new JsonObjectReader(Strings.trim((CharSequence)response).toString());
                            fragment.idOrder = jsonObjectReader.getString("idorder");
                            String activador = jsonObjectReader.getString("activator");
                            String activatorLine = "Activator  == " + activador;
                            System.out.println((Object)activatorLine);
                            String orderLine = "IdOrder  == " + fragment.idOrder;
                            System.out.println((Object)orderLine);

                            ActivationTask task = new ActivationTask(fragment, activador, 0);
                            Thread thread = new Thread(task);
                            thread.start();
                        } catch (Exception exception) {
                            this.fragment.showError("Error catch 1 -> " + exception);
                        }
                    } else {
                        this.fragment.showError("error catch 2");
                    }
                } else {
                    this.fragment.showError("error catch 3");
                }
                return Unit.INSTANCE;

            // Bind response: only logged
            case 1:
                Checks.checkParameter(result, "result");
                byte[] bindData = (byte[]) ((byte[]) result.getData());
                HttpException bindError = (HttpException) result.getError();
                if (bindData != null) {
                    Charset bindCharset = Charsets.DEFAULT;
                    String bindResponse = new String(bindData, bindCharset);
                    bindResponse = Strings.replace(bindResponse, "[", "");
                    bindResponse = Strings.replace(bindResponse, "]", "");
                    String bindLine = "respuesta -> " + bindResponse;
                    System.out.println((Object) bindLine);
                } else {
                    this.fragment.showError("error catch 4");
                }
                return Unit.INSTANCE;

            // Profile response: fills the profile screen
            default:
                Checks.checkParameter(result, "result");
                byte[] profileData = (byte[]) ((byte[]) result.getData());
                HttpException profileError = (HttpException) result.getError();
                fragment.pbProfile.setVisibility(View.INVISIBLE);
                if (profileError != null) {
                    Log.e("ProfileFragment", "Error en la solicitud: " + profileError.getMessage());
                    View view = fragment.getView();
                    if (view != null) {
                        MessageBar.make(view, "Error obteniendo los datos del usuario", 0).show();
                    }
                } else if (profileData != null) {
                    Charset profileCharset = Charsets.DEFAULT;
                    String responseString = new String(profileData, profileCharset);
                    responseString = Strings.replace(responseString, "[", "");
                    responseString = Strings.replace(responseString, "]", "");
                    JsonObjectReader jsonObjectReader = new JsonObjectReader(responseString);
                    String active = jsonObjectReader.getString("active");
                    fragment.txtName.setText(jsonObjectReader.getString("name") + " " + jsonObjectReader.getString("lastname"));
                    fragment.txtEmail.setText(jsonObjectReader.getString("email"));
                    MainActivity.password = jsonObjectReader.getString("password");
                    MainActivity.birthday = jsonObjectReader.getString("birthdate_format");
                    MainActivity.gender = jsonObjectReader.getString("gender");
                    String companyName = jsonObjectReader.getString("companyname");
                    MainActivity.companyName = companyName;
                    fragment.txtCompanyName.setText(companyName);
                    String binding = jsonObjectReader.optString("vinculacion", "");
                    if (Checks.areEqual(binding, "0")) {
                        fragment.txtBind.setVisibility(View.INVISIBLE);
                    } else {
                        fragment.txtBind.setVisibility(View.VISIBLE);
                    }
                    if (active.equals("2")) {
                        fragment.txtDocuments.setVisibility(View.VISIBLE);
                    } else {
                        fragment.txtDocuments.setVisibility(View.GONE);
                    }
                    String profileImageUrl = jsonObjectReader.optString("profile_img2", "");
                    if (!Checks.areEqual(profileImageUrl, "")) {
                        RequestBuilder requestBuilder = Glide.with(this.fragment.requireContext()).load(profileImageUrl);
                        ((RequestBuilder) requestBuilder.transform(new ImageTransformation())).into(fragment.imageProfile1);
                    }
                }

                return Unit.INSTANCE;
        }
    }
}
