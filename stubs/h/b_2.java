// Stand-in for appcompat AlertController.AlertParams (shrunk h.b_2): the values D2.f builds its dialog from.
package h;

import android.content.DialogInterface;

public final class b_2 {
    /** Title. */
    public CharSequence d;
    /** Message. */
    public CharSequence f;
    /** Positive button text and listener. */
    public CharSequence g;
    public DialogInterface.OnClickListener h;
    /** Negative button text and listener. */
    public CharSequence i;
    public DialogInterface.OnClickListener j;
    public boolean k = true;
    /** List items and their listener. */
    public CharSequence[] m;
    public DialogInterface.OnClickListener o;
}
