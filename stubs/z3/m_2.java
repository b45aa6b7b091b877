// Stand-in for a Firebase value source (shrunk z3.m_2); compile-only: nothing in the app runs it.
package z3;

public class m_2 {
    public Object a() {
        throw new UnsupportedOperationException();
    }
}
