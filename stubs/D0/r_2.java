// Stand-in for androidx.work Logger (shrunk D0.r_2): d() = get(), g() = warning.
package D0;

import android.util.Log;

public class r_2 {
    private static final r_2 INSTANCE = new r_2();

    public static r_2 d() {
        return INSTANCE;
    }

    public void g(String tag, String msg) {
        Log.w(tag, msg);
    }
}
