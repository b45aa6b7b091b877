// Stand-in for ZXing Result (shrunk D3.m_2; d = BarcodeFormat); compile-only: nothing in the app runs it.
package D3;

import java.util.Map;

public class m_2 {
    public String a;
    public byte[] b;
    public Object d;
    public Map e;
}
