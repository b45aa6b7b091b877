/*
 * Produces the file part for a multipart upload. An instance is added to a request's transforms
 * and, when called with that request, wraps the stored file under a name chosen by mode.
 */
package app.handlers;

import com.tordetra.tucomodin.MainActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Intrinsics;
import com.github.kittinunf.fuel.core.FileDataPart;
import com.github.kittinunf.fuel.core.Request;

public final class ImageFileProvider implements Function1 {
    public final int mode;
    public final java.io.File file;

    public ImageFileProvider(java.io.File file, int mode) {
        this.mode = mode;
        this.file = file;
    }

    @Override
    public final Object invoke(Object obj) {
        // Mode 0 gives the fixed name "captura.jpg". Every other mode builds the name from
        // MainActivity.userId, so user "42" gives "42 - profile.jpg". The request argument is only
        // null-checked.
        switch (mode) {
            case 0: {
                Request it = (Request) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                return new FileDataPart(file, "captura.jpg");
            }
            default: {
                Request it = (Request) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                return new FileDataPart(file, Intrinsics.stringPlus(MainActivity.userId, " - profile.jpg"));
            }
        }
    }
}
