// Stand-in for androidx.work Logger.
package androidx.work;

import android.util.Log;

public class Logger {
    private static final Logger INSTANCE = new Logger();

    public static Logger get() {
        return INSTANCE;
    }

    public void warning(String tag, String msg) {
        Log.w(tag, msg);
    }
}
