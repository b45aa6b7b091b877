// Stand-in for zxing-embedded BarcodeResult (shrunk e4.a_2); compile-only: nothing in the app runs it.
package e4;

public class a_2 {
    public D3.m_2 a;
    public t_2 b;
}
