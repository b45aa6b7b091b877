// Stand-in for Fuel's Request.response(deserializer, success, failure): sends the request off the main thread and
// calls success (with the deserialized body) or failure (with the error) on the main thread.
package c3;

import android.os.Handler;
import android.os.Looper;

import T2.JsonDeserializer;
import kotlin.jvm.functions.Function3;
import com.github.kittinunf.fuel.core.Request;

public final class Dispatcher {
    private Dispatcher() {
    }

    public static void dispatch(Request request, JsonDeserializer deserializer, Function3 success, Function3 failure) {
        Request.EXECUTOR.execute(() -> {
            Request.Exchange exchange = request.response();
            byte[] body = (byte[]) exchange.result.component1();
            // If the deserializer throws, neither handler is called here, whereas Fuel reports the
            // error to failure.
            Object payload = body == null ? null : deserializer.deserialize(body);
            new Handler(Looper.getMainLooper()).post(() -> {
                if (body != null) {
                    success.invoke(request, exchange.statusCode, payload);
                } else {
                    failure.invoke(request, exchange.statusCode, exchange.result.component2());
                }
            });
        });
    }
}
