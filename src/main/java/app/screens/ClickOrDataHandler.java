package app.screens;

import android.content.Intent;
import android.net.Uri;

import com.tordetra.tucomodin.MainActivity;

import java.nio.charset.Charset;

import B4.Charsets;
import B4.Strings;
import G1.Result;
import K4.JsonObjectReader;
import i4.Unit;
import t1.CarouselItem;
import u4.ResultCallback;
import v4.Checks;
import z1.HttpException;

public final class ClickOrDataHandler implements ResultCallback {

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
                Checks.checkParameter(result, "result");
                byte[] data = (byte[]) result.getData();
                HttpException error = (HttpException) result.getError();
                if (data != null) {
                    Charset charset = Charsets.DEFAULT;
                    String response = new String(data, charset);

                    response = Strings.replace(response, "[", "");
                    response = Strings.replace(response, "]", "");
                    if (response.length() > 0) {
                        JsonObjectReader jsonObjectReader = new JsonObjectReader(response);
                        MainActivity.userId = jsonObjectReader.getString("iduser");
                        MainActivity.username = jsonObjectReader.getString("username");
                        MainActivity.password = jsonObjectReader.getString("password");
                        MainActivity.name = jsonObjectReader.getString("name");
                        MainActivity.lastName = jsonObjectReader.getString("lastname");
                        jsonObjectReader.getString("profile_img");
                        String string = jsonObjectReader.getString("nombrecompleto");
                        String string2 = jsonObjectReader.getString("monto");
                        String typeInitial = jsonObjectReader.getString("typeinitial");
                        String initial = jsonObjectReader.getString("initial");
                        String totalCredit = jsonObjectReader.getString("totalcredit");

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
                Checks.checkParameter(selectedItem, "selectedItem");

                fragment.startActivity(
                        new Intent("android.intent.action.VIEW", Uri.parse(selectedItem.url))
                );
                return Unit.INSTANCE;
        }
    }
}
