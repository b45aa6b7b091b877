// Stand-in for an R8-merged class, here a lock (shrunk r2.B_2); compile-only: nothing in the app runs it.
package r2;

public class B_2 {
    public B_2(int kind) {
    }
}
