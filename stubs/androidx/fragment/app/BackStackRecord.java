// Stand-in for androidx.fragment.app.BackStackRecord, the FragmentTransaction: hands on to an
// android.app.FragmentTransaction of the wrapped FragmentManager.
package androidx.fragment.app;

import android.app.FragmentTransaction;

public final class BackStackRecord {
    private final FragmentTransaction transaction;

    public BackStackRecord(FragmentManager manager) {
        this.transaction = manager.manager().beginTransaction();
    }

    /** doAddOp: opcmd 1 adds the fragment to the container, 2 replaces what the container shows. */
    public void doAddOp(int containerViewId, Fragment fragment, String tag, int opcmd) {
        if (opcmd == 2) {
            transaction.replace(containerViewId, fragment, tag);
        } else if (opcmd == 1) {
            transaction.add(containerViewId, fragment, tag);
        } else {
            throw new IllegalArgumentException("Unknown op " + opcmd);
        }
    }

    /** commitInternal: false is commit(), true is commitAllowingStateLoss(). */
    public int commitInternal(boolean allowStateLoss) {
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
