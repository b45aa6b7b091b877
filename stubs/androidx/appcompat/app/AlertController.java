// Stand-in for appcompat AlertController: mIcon is the icon, applied when the dialog is shown; mIconView stays
// null (the framework dialog draws the icon itself). AlertParams holds the values a dialog is built from.
package androidx.appcompat.app;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class AlertController {
    public Drawable mIcon;
    public ImageView mIconView;

    public static final class AlertParams {
        public CharSequence mTitle;
        public CharSequence mMessage;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
        public boolean mCancelable = true;
        public CharSequence[] mItems;
        public DialogInterface.OnClickListener mOnClickListener;
    }
}
