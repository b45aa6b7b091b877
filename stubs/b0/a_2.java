// Stand-in for androidx BackStackRecord / FragmentTransaction (shrunk b0.a_2): hands on to an
// android.app.FragmentTransaction of the wrapped FragmentManager.
package b0;

import android.app.FragmentTransaction;

public final class a_2 {
    private final FragmentTransaction transaction;

    public a_2(D_2 manager) {
        this.transaction = manager.manager().beginTransaction();
    }

    /** doAddOp: opcmd 1 adds the fragment to the container, 2 replaces what the container shows. */
    public void e(int containerViewId, o_2 fragment, String tag, int opcmd) {
        if (opcmd == 2) {
            transaction.replace(containerViewId, fragment, tag);
        } else if (opcmd == 1) {
            transaction.add(containerViewId, fragment, tag);
        } else {
            throw new IllegalArgumentException("Unknown op " + opcmd);
        }
    }

    /** commitInternal: false is commit(), true is commitAllowingStateLoss(). */
    public int d(boolean allowStateLoss) {
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
