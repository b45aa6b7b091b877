// Stand-in for Firebase Installations CrossProcessLock (shrunk M0.e_2); compile-only: nothing in the app runs it.
package M0;

import android.content.Context;

public class e_2 {
    public static e_2 a(Context context) {
        throw new UnsupportedOperationException();
    }

    public void z() {
        throw new UnsupportedOperationException();
    }
}
