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
                byte[] data = (byte[]) result.component1();
                FuelError error = (FuelError) result.component2();
                if (data != null) {
                    Charset charset = Charsets.UTF_8;
                    String response = new String(data, charset);

                    response = StringsKt.replace(response, "[", "", false);
                    response = StringsKt.replace(response, "]", "", false);
                    if (response.length() > 0) {
                        K4.c_2 jsonObjectReader = new K4.c_2(response);
                        MainActivity.userId = jsonObjectReader.f("iduser");
                        MainActivity.username = jsonObjectReader.f("username");
                        MainActivity.password = jsonObjectReader.f("password");
                        MainActivity.name = jsonObjectReader.f("name");
                        MainActivity.userEmail = jsonObjectReader.f("lastname");
                        jsonObjectReader.f("profile_img");
                        String string = jsonObjectReader.f("nombrecompleto");
                        String string2 = jsonObjectReader.f("monto");
                        String typeInitial = jsonObjectReader.f("typeinitial");
                        String initial = jsonObjectReader.f("initial");
                        String totalCredit = jsonObjectReader.f("totalcredit");

                        fragment.txtName.setText("Hola!\n" + string);
                        fragment.txtAvailable.setText("Total de Crédito: $" + totalCredit);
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

                fragment.startActivity(
                        new Intent("android.intent.action.VIEW", Uri.parse(selectedItem.urlCarrusel))
                );
                return Unit.INSTANCE;
        }
    }
}
