// Stand-in for androidx.fragment.app.FragmentHostCallback: mFragmentManager is the host activity's FragmentManager.
package androidx.fragment.app;

import android.app.Activity;

public final class FragmentHostCallback {
    public final FragmentManager mFragmentManager;

    public FragmentHostCallback(Activity activity) {
        this.mFragmentManager = new FragmentManager(activity);
    }
}
