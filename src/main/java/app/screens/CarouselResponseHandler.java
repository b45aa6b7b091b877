package app.screens;

import android.app.Activity;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;
import com.github.kittinunf.fuel.json.FuelJson;
import app.work.ActionRunnable;
import com.github.kittinunf.result.Result.Failure;
import com.github.kittinunf.result.Result.Success;
import K4.a_2;
import K4.c_2;
import kotlin.Unit;
import app.data.CarouselItem;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import com.github.kittinunf.fuel.core.FuelError;

public final class CarouselResponseHandler implements Function3 {

    public final HomeFragment fragment;

    public CarouselResponseHandler(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object result) {
        Intrinsics.checkNotNullParameter(p1, "<unused var>");
        Intrinsics.checkNotNullParameter(p2, "<unused var>");
        Intrinsics.checkNotNullParameter(result, "result");

        if (result instanceof Success) {
            FuelJson data = (FuelJson) ((Success) result).value;
            ArrayList carouselList = new ArrayList();

            try {
                a_2 ja = new a_2(data.content);
                System.out.println(ja);
                int len = ja.l.size();
                for (int i = 0; i < len; i++) {
                    c_2 item = ja.a(i);
                    String id = item.f("idcarrusel");
                    String url = item.f("urlcarrusel");
                    String image = item.f("carrusel_img");
                    String status = item.f("status");
                    String registered = item.f("registered");
                    String description = item.f("description");
                    String image2 = item.f("carrusel_img2");
                    carouselList.add(new CarouselItem(id, description, url, image, status, registered, image2));
                }

                Activity activity = this.fragment.getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new ActionRunnable(this.fragment, 17, carouselList));
                }
            } catch (Exception exception) {
                fragment.showMessage("Error al procesar los datos");
            }
        } else if (result instanceof Failure) {
            FuelError error = (FuelError) ((Failure) result).error;
            this.fragment.showMessage("Error de conexión, intentelo más tarde");
        } else {
            throw new NoWhenBranchMatchedException();
        }

        return Unit.INSTANCE;
    }
}
