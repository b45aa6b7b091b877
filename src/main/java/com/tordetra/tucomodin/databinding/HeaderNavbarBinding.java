/*
 * Base binding for the header_navbar layout: it keeps the root view through ViewDataBinding and
 * exposes the title TextView to callers.
 */
package com.tordetra.tucomodin.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout header_navbar: the dashboard's title.
 */
public abstract class HeaderNavbarBinding extends ViewDataBinding {
    public final TextView titleText;

    protected HeaderNavbarBinding(View root, TextView titleText) {
        super(root);
        this.titleText = titleText;
    }
}
