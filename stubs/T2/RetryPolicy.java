// Stand-in for fuel-json's jsonDeserializer() (named RetryPolicy by the shrinker; the int is R8's merge tag):
// turns a body into a D1.Payload.
package T2;

import java.nio.charset.StandardCharsets;

import D1.Payload;

public class RetryPolicy {
    public RetryPolicy(int kind) {
    }

    public Payload deserialize(byte[] body) {
        return new Payload(new String(body, StandardCharsets.UTF_8));
    }
}
