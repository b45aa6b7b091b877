// Stand-in for the JSONTokener of the JSON-java library bundled in the app (shrunk K4.f); hands on to the
// framework's org.json.JSONTokener.
package K4;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class f {
    private final JSONTokener tokener;

    public f(String text) {
        tokener = new JSONTokener(text);
    }

    // back()
    public void a() {
        tokener.back();
    }

    // nextClean(): '\0' at the end of the text
    public char c() {
        try {
            return tokener.nextClean();
        } catch (JSONException e) {
            throw new b_2(e.getMessage());
        }
    }

    // nextValue(): objects come back as c_2, arrays as a_2
    public Object d() {
        try {
            return wrap(tokener.nextValue());
        } catch (JSONException e) {
            throw new b_2(e.getMessage());
        }
    }

    // syntaxError(message)
    public b_2 e(String message) {
        return new b_2(message + tokener.toString());
    }

    static Object wrap(Object value) {
        if (value instanceof JSONObject) {
            return new c_2((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            return new a_2((JSONArray) value);
        }
        return value;
    }
}
