package app.handlers;

import com.tordetra.tucomodin.MainActivity;

import functions.ResultCallback;
import http.FileBody;
import http.HttpRequest;
import runtime.Checks;
import strings.Strings;

/**
 * Supplies the file body for an upload request; mode picks the name the server sees for the file.
 */
public final class ImageFileProvider implements ResultCallback {
    public final int mode;
    public final java.io.File file;

    public ImageFileProvider(java.io.File file, int mode) {
        this.mode = mode;
        this.file = file;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0: {
                HttpRequest it = (HttpRequest) obj;
                Checks.checkParameter(it, "it");
                // Mode 0 is the payment capture, always sent as "captura.jpg".
                return new FileBody(file, "captura.jpg");
            }
            default: {
                HttpRequest it = (HttpRequest) obj;
                Checks.checkParameter(it, "it");
                // Every other mode names the file after the user, e.g. "42 - profile.jpg" when
                // userId is "42".
                return new FileBody(file, Strings.concat(MainActivity.userId, " - profile.jpg"));
            }
        }
    }
}
