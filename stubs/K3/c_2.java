// Stand-in for zxing-embedded RawImageData (shrunk K3.c_2); compile-only: nothing in the app runs it.
package K3;

public class c_2 {
    public byte[] a;
    public int b;
    public int c;
}
