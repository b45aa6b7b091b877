/*
 * Logs the outcome of token-update requests and formats file pairs as text. Modes 0, 1 and the
 * default each take an HTTP Result and strip square brackets from the body text. Mode 0 stops
 * there, while mode 1 and the default log a success or failure message. Mode 2 instead turns a
 * name and file pair into a line of text.
 */
package app.handlers;

import android.util.Log;

import com.tordetra.tucomodin.DashboardActivity;
import com.tordetra.tucomodin.MainActivity;
import com.tordetra.tucomodin.UploadFilesActivity;
import com.tordetra.tucomodin.services.MyFirebaseMessagingService;

import java.io.File;
import kotlin.Pair;
import kotlin.text.StringsKt;
import kotlin.text.Charsets;
import com.github.kittinunf.fuel.core.FuelError;
import com.github.kittinunf.result.Result;

/**
 * Callback for HTTP results and file pairs; mode selects the case, and every HTTP case returns
 * kotlin.Unit.
 */
public final class TokenResponseHandler implements kotlin.jvm.functions.Function1 {
    /**
     * 0 and 1 handle token-update replies, 2 formats pairs, and any other value logs under the
     * MyFirebaseMsgService tag.
     */
    public final int mode;

    public TokenResponseHandler(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object o) {
        kotlin.Unit instance = kotlin.Unit.INSTANCE;

        switch (mode) {
            case 0:
                Result result = (Result) o;

                byte[] body = (byte[]) result.component1();
                FuelError error = (FuelError) result.component2();

                if (body != null) {
                    // The cleaned response is not used further
                    String clean = StringsKt.replace(StringsKt.replace(new String(body, Charsets.UTF_8), "[", "", false), "]", "", false);
                }
                return instance;

            case 1:
                Result result2 = (Result) o;
                String userId = MainActivity.userId;

                byte[] body2 = (byte[]) result2.component1();
                FuelError error2 = (FuelError) result2.component2();

                if (body2 != null) {
                    // Every [ and ] is removed, including any inside the JSON; for example,
                    // [{"ok":1}] becomes {"ok":1}.
                    String clean = StringsKt.replace(StringsKt.replace(new String(body2, Charsets.UTF_8), "[", "", false), "]", "", false);
                    Log.d("MainActivity", "Token actualizado en servidor: " + clean);
                } else {
                    // On failure the FuelError's string form is logged, so the message ends in
                    // "null" if no error was set.
                    Log.d("MainActivity", "Error actualizando token en servidor: " + error2);
                }
                return instance;

            case 2:
                // Formats a (name, file) pair as "name: path"
                return ((Pair) o).getFirst() + ": " + ((File) ((Pair) o).getSecond()).getAbsolutePath();

            default:
                Result result3 = (Result) o;

                Log.d("MyFirebaseMsgService", "La petición HTTP se ejecutó");

                byte[] body3 = (byte[]) result3.component1();
                Throwable error3 = (FuelError) result3.component2();

                if (body3 != null) {
                    String clean2 = StringsKt.replace(StringsKt.replace(new String(body3, Charsets.UTF_8), "[", "", false), "]", "", false);
                    Log.d("MyFirebaseMsgService", "TOKEN REFRESH ACTUALIZADO -> " + clean2);
                } else {
                    // The error message is read only when an error exists, so a failure without a
                    // FuelError logs "Error: null".
                    String msg = error3 != null ? error3.getMessage() : null;
                    Log.e("MyFirebaseMsgService", "TOKEN REFRESH NO ACTUALIZADO. Error: " + msg);
                }
                return instance;
        }
    }
}
