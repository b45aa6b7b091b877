// Stand-in for zxing-android-embedded IntentIntegrator (shrunk Q3.a_2): a = activity, b = fragment,
// c = extras, d = desired formats, e = capture activity class, f = request code. The caller builds and
// starts the scan intent itself.
package Q3;

import android.app.Activity;

import java.util.Collection;
import java.util.HashMap;
import androidx.fragment.app.Fragment;

public class a_2 {
    public final Activity a;
    public Fragment b;
    public final HashMap<String, Object> c = new HashMap<>();
    public Collection<String> d;
    public Class<?> e;
    public int f = 49374;

    public a_2(Activity activity) {
        a = activity;
    }
}
