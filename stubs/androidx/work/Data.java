// Stand-in for androidx.work Data: an unmodifiable copy of the values. R8 merged its Builder with other classes,
// hence classId.
package androidx.work;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class Data {
    public static Data EMPTY = new Data(Collections.emptyMap());

    private final Map values;

    public Data(Map values) {
        this.values = Collections.unmodifiableMap(new LinkedHashMap(values));
    }

    // Size validation in the library; the values here are never serialized, so there is nothing to check.
    public static void toByteArrayInternal(Data data) {
    }

    public static class Builder {
        public final Map mValues = new LinkedHashMap();

        public Builder(int classId) {
        }

        public void put(String key, Object value) {
            mValues.put(key, value);
        }
    }
}
