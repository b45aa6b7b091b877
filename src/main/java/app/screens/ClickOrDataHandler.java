/*
 * Serves HomeFragment with one callback for two events, picked by kind. Kind 0 reads the loan
 * response, stores the user's fields in MainActivity's static fields and fills the four summary
 * TextViews. Any other kind treats its argument as a CarouselItem and opens that item's URL with a
 * view intent. The kind 0 instance is the response callback of the loan request sent in
 * HomeFragment.onResume.
 */
package app.screens;

import android.content.Intent;
import android.net.Uri;

import com.tordetra.tucomodin.MainActivity;

import java.nio.charset.Charset;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import com.github.kittinunf.result.Result;
import app.data.CarouselItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.github.kittinunf.fuel.core.FuelError;
import K4.JSONObject;

public final class ClickOrDataHandler implements Function1 {

    public final int kind;
    public final HomeFragment fragment;

    public ClickOrDataHandler(HomeFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.kind) {
            // Loan data response: fills the user data and the credit summary
            case 0:
                Result result = (Result) o;
                Intrinsics.checkNotNullParameter(result, "result");
                // component1 is the body bytes and component2 the error. Only the bytes decide the
                // branch, so a failed request with no body shows the connection message.
                byte[] data = (byte[]) result.component1();
                FuelError error = (FuelError) result.component2();
                if (data != null) {
                    Charset charset = Charsets.UTF_8;
                    String response = new String(data, charset);

                    // Removing every bracket turns a one-element array such as [{"a":"b"}] into
                    // {"a":"b"}; brackets inside values are removed as well.
                    response = StringsKt.replace(response, "[", "", false);
                    response = StringsKt.replace(response, "]", "", false);
                    // An empty answer, e.g. [] which becomes empty after stripping, shows the
                    // user-data error.
                    if (response.length() > 0) {
                        JSONObject jsonObjectReader = new JSONObject(response);
                        // These static fields are read by other screens; userId becomes the iu
                        // parameter of the carousel, loan, payment, notification and bind
                        // requests.
                        MainActivity.userId = jsonObjectReader.getString("iduser");
                        MainActivity.username = jsonObjectReader.getString("username");
                        MainActivity.password = jsonObjectReader.getString("password");
                        MainActivity.name = jsonObjectReader.getString("name");
                        MainActivity.lastname = jsonObjectReader.getString("lastname");
                        // The value is read and discarded.
                        jsonObjectReader.getString("profile_img");
                        String string = jsonObjectReader.getString("nombrecompleto");
                        String string2 = jsonObjectReader.getString("monto");
                        String typeInitial = jsonObjectReader.getString("typeinitial");
                        String initial = jsonObjectReader.getString("initial");
                        String totalCredit = jsonObjectReader.getString("totalcredit");

                        fragment.txtName.setText("Hola!\n" + string);
                        fragment.txtAvailable.setText("Total de Crédito: $" + totalCredit);
                        // typeinitial and initial are joined with no separator between them.
                        fragment.txtLimitCredit.setText("Inicial de Compra: " + typeInitial + initial);
                        fragment.txtTotalAmount.setText("Total de Compra: $" + string2);
                    } else {
                        fragment.showMessage("Error obteniendo los datos del usuario");
                    }
                } else {
                    fragment.showMessage("Por favor verifique su conexión");
                }
                return Unit.INSTANCE;

            // Carousel item click: opens its link
            default:
                CarouselItem selectedItem = (CarouselItem) o;
                Intrinsics.checkNotNullParameter(selectedItem, "selectedItem");

                // Opens the URL with ACTION_VIEW; if no installed app can handle it, startActivity
                // throws ActivityNotFoundException.
                fragment.startActivity(
                        new Intent("android.intent.action.VIEW", Uri.parse(selectedItem.urlCarrusel))
                );
                return Unit.INSTANCE;
        }
    }
}
