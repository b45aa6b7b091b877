// Stand-in for org.json JSONException of the JSON-java library bundled in the app (shrunk K4.b_2): unchecked.
package K4;

public class b_2 extends RuntimeException {
    public b_2(String message) {
        super(message);
    }
}
