// Stand-in for the JSONArray of the JSON-java library bundled in the app (package shrunk to K4); hands on to the
// framework's org.json. myArrayList holds the parsed values (objects as JSONObject, arrays as JSONArray).
package K4;

import java.util.ArrayList;

public class JSONArray {
    public final ArrayList<Object> myArrayList = new ArrayList<>();

    public JSONArray(String text) {
        this(parse(text));
    }

    JSONArray(org.json.JSONArray array) {
        for (int i = 0; i < array.length(); i++) {
            myArrayList.add(JSONTokener.wrap(array.opt(i)));
        }
    }

    private static org.json.JSONArray parse(String text) {
        try {
            return new org.json.JSONArray(text);
        } catch (org.json.JSONException e) {
            throw new JSONException(e.getMessage());
        }
    }

    public JSONObject getJSONObject(int index) {
        Object value = index >= 0 && index < myArrayList.size() ? myArrayList.get(index) : null;
        if (value == null) {
            throw new JSONException("JSONArray[" + index + "] not found.");
        }
        if (!(value instanceof JSONObject)) {
            throw wrongValueFormatException("JSONObject", index);
        }
        return (JSONObject) value;
    }

    public static RuntimeException wrongValueFormatException(String valueType, int index) {
        return new JSONException("JSONArray[" + index + "] is not a " + valueType + ".");
    }

    /**
     * Prints Java list form ("[a, b]", strings unquoted), unlike JSON-java, which writes JSON
     * text.
     */
    @Override
    public String toString() {
        return myArrayList.toString();
    }
}
