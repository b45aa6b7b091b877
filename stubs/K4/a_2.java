// Stand-in for the JSONArray of the JSON-java library bundled in the app (shrunk K4.a_2); hands on to the
// framework's org.json. l holds the parsed values (objects as c_2, arrays as a_2).
package K4;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class a_2 {
    public final ArrayList<Object> l = new ArrayList<>();

    public a_2(String text) {
        this(parse(text));
    }

    a_2(JSONArray array) {
        for (int i = 0; i < array.length(); i++) {
            l.add(f.wrap(array.opt(i)));
        }
    }

    private static JSONArray parse(String text) {
        try {
            return new JSONArray(text);
        } catch (JSONException e) {
            throw new b_2(e.getMessage());
        }
    }

    public c_2 a(int index) {
        Object value = index >= 0 && index < l.size() ? l.get(index) : null;
        if (value == null) {
            throw new b_2("JSONArray[" + index + "] not found.");
        }
        if (!(value instanceof c_2)) {
            throw e("JSONObject", index);
        }
        return (c_2) value;
    }

    public static RuntimeException e(String valueType, int index) {
        return new b_2("JSONArray[" + index + "] is not a " + valueType + ".");
    }

    @Override
    public String toString() {
        return l.toString();
    }
}
