// Stand-in for Firebase CustomThreadFactory (shrunk i3.a_2); compile-only: nothing in the app runs it.
package i3;

import android.os.StrictMode;

public class a_2 {
    public int c;
    public StrictMode.ThreadPolicy d;
}
