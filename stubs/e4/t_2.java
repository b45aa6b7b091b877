// Stand-in for zxing-embedded SourceData (shrunk e4.t_2); compile-only: nothing in the app runs it.
package e4;

public class t_2 {
    public K3.c_2 a;
    public int b;
    public int c;
}
