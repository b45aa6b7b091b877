// Stand-in for androidx.core NotificationCompat.BigPictureStyle (shrunk D.k_2): m = the picture.
package D;

import androidx.core.graphics.drawable.IconCompat;

public class k_2 {
    public IconCompat m;
}
