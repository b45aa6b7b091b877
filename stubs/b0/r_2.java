// Stand-in for androidx FragmentHostCallback (shrunk b0.r_2): field p is the host activity's FragmentManager.
package b0;

import android.app.Activity;

public final class r_2 {
    public final D_2 p;

    public r_2(Activity activity) {
        this.p = new D_2(activity);
    }
}
