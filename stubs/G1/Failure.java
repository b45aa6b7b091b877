// Stand-in for kittinunf's Result.Failure.
package G1;

public class Failure extends c_2 {
    public final Object error;

    public Failure(Object error) {
        super(null, error);
        this.error = error;
    }
}
