// Stand-in for Fuel's FuelError (shrunk z1.m_2): why a request failed.
package z1;

public class m_2 extends Exception {
    public m_2(String message) {
        super(message);
    }

    public m_2(Throwable cause) {
        super(cause.toString(), cause);
    }
}
