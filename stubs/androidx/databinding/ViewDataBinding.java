// Stand-in for androidx ViewDataBinding: base of the generated bindings; requestRebind has nothing to rebind, as
// the bindings here have no variables.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    protected ViewDataBinding(View root) {
    }

    /** bindings[0] is the root (when isRoot); bindings[i] is the first view below it whose id maps to i. */
    public static void mapBindings(View root, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        if (isRoot) {
            bindings[0] = root;
        } else if (viewsWithIds != null && root.getId() > 0) {
            int index = viewsWithIds.get(root.getId(), -1);
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = root;
            }
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    public void requestRebind() {
    }
}
