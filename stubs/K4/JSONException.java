// Stand-in for the JSONException of the JSON-java library bundled in the app (package shrunk to K4): unchecked.
package K4;

public class JSONException extends RuntimeException {
    public JSONException(String message) {
        super(message);
    }
}
