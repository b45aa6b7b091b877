package app.handlers;

import android.util.Log;

import base.ResponseCallback;
import functions.ResultCallback;
import http.HttpResponse;
import result.Result;
import runtime.Checks;
import text.Charsets;

/**
 * Turns one upload reply into a success or failure signal for the shared batch callback.
 */
public final class UploadResponseHandler implements ResultCallback {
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
        Checks.checkParameter(result, "result");

        byte[] bytes = (byte[]) result.getFirst();
        HttpResponse response = (HttpResponse) result.getSecond();

        String body;

        // A reply with no bytes is treated as an empty body.
        if (bytes != null) {
            body = new String(bytes, Charsets.UTF8);
        } else {
            body = "";
        }

        String name = this.name;

        Log.d("UploadFiles", "Respuesta del servidor " + name + ": " + body);

        UploadBatchCallback batchCallback = this.batchCallback;

        // Any non-empty body counts as success, whatever it says and whatever the HTTP status; an
        // empty body is a failure.
        if (bytes != null && body.length() > 0) {

            // The local image is deleted only after a successful reply, so a failed upload leaves
            // it on disk for another try.
            this.file.delete();

            batchCallback.invoke(Boolean.TRUE);

        } else {

            Log.e("UploadFiles", "Error al subir " + name);

            batchCallback.invoke(Boolean.FALSE);

        }

        return ResponseCallback.INSTANCE;
    }
}
