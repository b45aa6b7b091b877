// Stand-in for androidx ResourcesCompat.FontCallback (shrunk F.b_2); compile-only: nothing in the app runs it.
package F;

import android.graphics.Typeface;

public abstract class b_2 {
    public abstract void h(Typeface typeface);
}
