// Stand-in for fuel-json's jsonDeserializer(), which the code names RetryPolicy (the int it is given is not used):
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
