// Stand-in for Fuel's Request.response(deserializer, success, failure): sends the request off the main thread and
// calls success (with the deserialized body) or failure (with the error) on the main thread.
package c3;

import android.os.Handler;
import android.os.Looper;

import T2.RetryPolicy;
import kotlin.jvm.functions.Function3;
import z1.y_2;

public final class Dispatcher {
    private Dispatcher() {
    }

    public static void dispatch(y_2 request, RetryPolicy deserializer, Function3 success, Function3 failure) {
        y_2.EXECUTOR.execute(() -> {
            y_2.Exchange exchange = request.s();
            byte[] body = (byte[]) exchange.n.a();
            Object payload = body == null ? null : deserializer.deserialize(body);
            new Handler(Looper.getMainLooper()).post(() -> {
                if (body != null) {
                    success.invoke(request, exchange.m, payload);
                } else {
                    failure.invoke(request, exchange.m, exchange.n.b());
                }
            });
        });
    }
}
