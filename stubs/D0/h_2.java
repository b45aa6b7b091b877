// Stand-in for androidx.work Data (shrunk D0.h_2): an unmodifiable copy of the values; c = EMPTY.
package D0;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class h_2 {
    public static h_2 c = new h_2(Collections.emptyMap());

    private final Map values;

    public h_2(Map values) {
        this.values = Collections.unmodifiableMap(new LinkedHashMap(values));
    }

    // Size validation in the library; the values here are never serialized, so there is nothing to check.
    public static void b(h_2 data) {
    }
}
