/*
 * Handles the server reply to one image upload. It logs the body, deletes the local file on
 * success, and reports true or false to the shared batch callback, which counts every reply
 * whatever its outcome.
 */
package app.handlers;

import android.util.Log;

import com.github.kittinunf.result.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.github.kittinunf.fuel.core.FuelError;
import kotlin.text.Charsets;

public final class UploadResponseHandler implements Function1 {
    public final String name;
    public final java.io.File file;
    public final UploadBatchCallback batchCallback;

    public UploadResponseHandler(String name, java.io.File file, UploadBatchCallback batchCallback) {
        this.name = name;
        this.file = file;
        this.batchCallback = batchCallback;
    }

    @Override
    public final Object invoke(Object p1) {
        Result result = (Result) p1;
        Intrinsics.checkNotNullParameter(result, "result");

        // The result's first component holds the reply bytes and the second holds the error. Only
        // the bytes decide the outcome.
        byte[] bytes = (byte[]) result.component1();
        FuelError response = (FuelError) result.component2();

        String body;

        if (bytes != null) {
            body = new String(bytes, Charsets.UTF_8);
        } else {
            body = "";
        }


        Log.d("UploadFiles", "Respuesta del servidor " + name + ": " + body);


        // A failed request (an error status or no connection) brings no body. Any non-empty body
        // counts as success, whatever it says; an empty body is a failure.
        if (bytes != null && body.length() > 0) {

            // The local image is deleted only after a successful reply, so files that failed stay
            // on disk. The result of delete is not checked.
            this.file.delete();

            batchCallback.invoke(Boolean.TRUE);

        } else {

            Log.e("UploadFiles", "Error al subir " + name);

            batchCallback.invoke(Boolean.FALSE);

        }

        return Unit.INSTANCE;
    }
}
