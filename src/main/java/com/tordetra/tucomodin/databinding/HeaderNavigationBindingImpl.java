package com.tordetra.tucomodin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.tordetra.tucomodin.R;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout header_navigation; the layout has no variables, so there is nothing to rebind.
 */
public class HeaderNavigationBindingImpl extends ViewDataBinding {
    /**
     * Shared by all instances and filled once when the class loads.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Each view needs its own index: navTitle is 1 and navBack is 2.
        viewsWithIds.put(R.id.navTitle, 1);
        viewsWithIds.put(R.id.navBack, 2);
    }

    public long dirtyFlags;

    public HeaderNavigationBindingImpl(View root) {
        super(root);
    }
}
