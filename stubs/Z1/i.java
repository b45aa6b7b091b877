// Stand-in for an R8-merged callback holder (shrunk Z1.i); compile-only: nothing in the app runs it.
package Z1;

public class i {
    public Object m_3;
}
