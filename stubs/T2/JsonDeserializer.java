// Stand-in for the deserializer fuel-json's jsonDeserializer() gives (R8 merged it with other classes; the int it is
// given is not used): turns a body into a FuelJson.
package T2;

import java.nio.charset.StandardCharsets;

import com.github.kittinunf.fuel.json.FuelJson;

public class JsonDeserializer {
    public JsonDeserializer(int kind) {
    }

    public FuelJson deserialize(byte[] body) {
        return new FuelJson(new String(body, StandardCharsets.UTF_8));
    }
}
