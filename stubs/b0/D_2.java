// Stand-in for androidx FragmentManager (shrunk b0.D_2): wraps the activity's android.app.FragmentManager, which
// is fetched when a transaction needs it (the activity is attached by then).
package b0;

import android.app.Activity;
import android.app.FragmentManager;

public final class D_2 {
    private final Activity activity;

    public D_2(Activity activity) {
        this.activity = activity;
    }

    FragmentManager manager() {
        return activity.getFragmentManager();
    }
}
