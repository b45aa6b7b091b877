// Stand-in for fuel-json's FuelJson: data is the body text.
package D1;

public class Payload {
    public final String data;

    public Payload(String data) {
        this.data = data;
    }
}
