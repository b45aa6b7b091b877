// Stand-in for kittinunf's Result.Success.
package G1;

public class Success extends c_2 {
    public final Object value;

    public Success(Object value) {
        super(value, null);
        this.value = value;
    }
}
