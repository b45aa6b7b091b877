/*
 * Handles the result of the carousel request sent from HomeFragment.onResume. On success it turns
 * the JSON array into CarouselItem objects and hands the whole list to the UI thread through
 * ActionRunnable kind 17. On a failed request or a parse error it shows a Snackbar message through
 * the fragment instead.
 */
package app.screens;

import android.app.Activity;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;
import com.github.kittinunf.fuel.json.FuelJson;
import app.work.ActionRunnable;
import com.github.kittinunf.result.Result.Failure;
import com.github.kittinunf.result.Result.Success;
import K4.JSONArray;
import K4.JSONObject;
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
        // The first two arguments are unused, but all three must still be non-null or
        // checkNotNullParameter throws.
        Intrinsics.checkNotNullParameter(p1, "<unused var>");
        Intrinsics.checkNotNullParameter(p2, "<unused var>");
        Intrinsics.checkNotNullParameter(result, "result");

        if (result instanceof Success) {
            FuelJson data = (FuelJson) ((Success) result).value;
            ArrayList carouselList = new ArrayList();

            try {
                // Every element must carry all seven keys. If one element lacks a key, the
                // exception drops the whole list and the processing-error message is shown.
                JSONArray ja = new JSONArray(data.content);
                System.out.println(ja);
                int len = ja.myArrayList.size();
                for (int i = 0; i < len; i++) {
                    JSONObject item = ja.getJSONObject(i);
                    String id = item.getString("idcarrusel");
                    String url = item.getString("urlcarrusel");
                    String image = item.getString("carrusel_img");
                    String status = item.getString("status");
                    String registered = item.getString("registered");
                    String description = item.getString("description");
                    String image2 = item.getString("carrusel_img2");
                    // The constructor order differs from the read order: description is passed
                    // second, ahead of url and the images.
                    carouselList.add(new CarouselItem(id, description, url, image, status, registered, image2));
                }

                Activity activity = this.fragment.getActivity();
                // A detached fragment has no activity, so the parsed list is discarded without a
                // message.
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
            // Guards the exhaustive Kotlin when over Result; Success and Failure are the only
            // subtypes expected.
            throw new NoWhenBranchMatchedException();
        }

        return Unit.INSTANCE;
    }
}
