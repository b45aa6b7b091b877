// Stand-in for androidx.work Data.Builder (shrunk, R8-merged D0.g_2): field a holds the values,
// a(value, key) puts one.
package D0;

import java.util.LinkedHashMap;
import java.util.Map;

public class g_2 {
    public final Map a = new LinkedHashMap();

    public g_2(int classId) {
    }

    public void a(Object value, String key) {
        a.put(key, value);
    }
}
