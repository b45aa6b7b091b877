// Stand-in for androidx.fragment.app.FragmentManager: wraps the activity's android.app.FragmentManager, which is
// fetched when a transaction needs it (the activity is attached by then).
package androidx.fragment.app;

import android.app.Activity;

public final class FragmentManager {
    private final Activity activity;

    public FragmentManager(Activity activity) {
        this.activity = activity;
    }

    android.app.FragmentManager manager() {
        return activity.getFragmentManager();
    }
}
