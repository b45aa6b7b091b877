// Stand-in for the JSONObject of the JSON-java library bundled in the app (shrunk K4.c_2); hands on to the
// framework's org.json, with unchecked exceptions (a JSON null reads as "null").
package K4;

import org.json.JSONException;
import org.json.JSONObject;

public class c_2 {
    public static final Object c = JSONObject.NULL;

    final JSONObject json;

    public c_2(String text) {
        try {
            json = new JSONObject(text);
        } catch (JSONException e) {
            throw new b_2(e.getMessage());
        }
    }

    c_2(JSONObject json) {
        this.json = json;
    }

    // validate(): the text was already parsed by the constructor
    public void d() {
    }

    public a_2 e(String key) {
        try {
            return new a_2(json.getJSONArray(key));
        } catch (JSONException e) {
            throw new b_2(e.getMessage());
        }
    }

    public String f(String key) {
        try {
            return json.getString(key);
        } catch (JSONException e) {
            throw new b_2(e.getMessage());
        }
    }

    public String j(String key, String fallback) {
        return json.optString(key, fallback);
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
