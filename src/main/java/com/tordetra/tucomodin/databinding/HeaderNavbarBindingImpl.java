package com.tordetra.tucomodin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.tordetra.tucomodin.R;

/**
 * Binding of header_navbar; the layout has no variables, so there is nothing to rebind.
 */
public class HeaderNavbarBindingImpl extends HeaderNavbarBinding {
    /**
     * Shared by all instances and filled once when the class loads.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Gives titleText binding index 1.
        viewsWithIds.put(R.id.titleText, 1);
    }

    public long dirtyFlags;

    public HeaderNavbarBindingImpl(View root, TextView titleText) {
        super(root, titleText);
    }
}
