// Stand-in for the JSONTokener of the JSON-java library bundled in the app (package shrunk to K4); hands on to the
// framework's org.json.JSONTokener.
package K4;

public class JSONTokener {
    private final org.json.JSONTokener tokener;

    public JSONTokener(String text) {
        tokener = new org.json.JSONTokener(text);
    }

    /**
     * Stepping back twice moves back two characters here; JSON-java throws instead.
     */
    public void back() {
        tokener.back();
    }

    // '\0' at the end of the text
    public char nextClean() {
        try {
            return tokener.nextClean();
        } catch (org.json.JSONException e) {
            throw new JSONException(e.getMessage());
        }
    }

    // objects come back as JSONObject, arrays as JSONArray
    public Object nextValue() {
        try {
            return wrap(tokener.nextValue());
        } catch (org.json.JSONException e) {
            throw new JSONException(e.getMessage());
        }
    }

    public JSONException syntaxError(String message) {
        return new JSONException(message + tokener.toString());
    }

    static Object wrap(Object value) {
        if (value instanceof org.json.JSONObject) {
            return new JSONObject((org.json.JSONObject) value);
        }
        if (value instanceof org.json.JSONArray) {
            return new JSONArray((org.json.JSONArray) value);
        }
        return value;
    }
}
