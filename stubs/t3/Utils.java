// Stand-in for Firebase Installations Utils (type of c_2.d); compile-only: nothing in the app runs it.
package t3;

public class Utils {
    public boolean a(u3.b_2 entry) {
        throw new UnsupportedOperationException();
    }
}
