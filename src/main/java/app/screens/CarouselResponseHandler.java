package app.screens;

import android.app.Activity;

import java.util.ArrayList;

import C4.IllegalResultException;
import D1.Payload;
import E0.UiRunnable;
import G1.Failure;
import G1.Success;
import K4.JsonArrayReader;
import K4.JsonObjectReader;
import i4.Unit;
import t1.CarouselItem;
import u4.TripleCallback;
import v4.Checks;
import z1.HttpException;

public final class CarouselResponseHandler implements TripleCallback {

    public final HomeFragment fragment;

    public CarouselResponseHandler(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object result) {
        Checks.checkParameter(p1, "<unused var>");
        Checks.checkParameter(p2, "<unused var>");
        Checks.checkParameter(result, "result");

        if (result instanceof Success) {
            Payload data = (Payload) ((Success) result).value;
            ArrayList carouselList = new ArrayList();

            try {
                JsonArrayReader ja = new JsonArrayReader(data.data);
                System.out.println(ja);
                int len = ja.items.size();
                for (int i = 0; i < len; i++) {
                    JsonObjectReader item = ja.get(i);
                    String id = item.getString("idcarrusel");
                    String url = item.getString("urlcarrusel");
                    String image = item.getString("carrusel_img");
                    String status = item.getString("status");
                    String registered = item.getString("registered");
                    String description = item.getString("description");
                    String image2 = item.getString("carrusel_img2");
                    carouselList.add(new CarouselItem(id, description, url, image, status, registered, image2));
                }

                Activity activity = this.fragment.getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new UiRunnable(this.fragment, 17, carouselList));
                }
            } catch (Exception exception) {
                fragment.showMessage("Error al procesar los datos");
            }
        } else if (result instanceof Failure) {
            HttpException error = (HttpException) ((Failure) result).error;
            this.fragment.showMessage("Error de conexión, intentelo más tarde");
        } else {
            throw new IllegalResultException();
        }

        return Unit.INSTANCE;
    }
}
