// Stand-in for appcompat AlertController (the type of h.AlertDialog.q; its name is not in the code): q is the icon,
// applied when the dialog is shown; r, the icon view, stays null (the framework dialog draws the icon itself).
package h;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class AlertController {
    public Drawable q;
    public ImageView r;
}
