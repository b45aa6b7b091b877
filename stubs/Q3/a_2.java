// Stand-in for zxing-android-embedded IntentIntegrator (shrunk Q3.a_2): a = activity, b = fragment,
// c = extras, d = desired formats, e = capture activity class, f = request code. The caller builds and
// starts the scan intent itself.
package Q3;

import android.app.Activity;

import java.util.Collection;
import java.util.HashMap;

public class a_2 {
    public final Activity a;
    public b0.o_2 b;
    public final HashMap<String, Object> c = new HashMap<>();
    public Collection<String> d;
    public Class<?> e;
    public int f = 49374;

    public a_2(Activity activity) {
        a = activity;
    }
}
