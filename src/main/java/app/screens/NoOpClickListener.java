package app.screens;

import android.view.View;

/**
 * Attach this where a view must take clicks, for example to keep them from reaching views below,
 * but should do nothing.
 */
public final class NoOpClickListener implements View.OnClickListener {

    // Clicks are deliberately ignored.
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {}
}
