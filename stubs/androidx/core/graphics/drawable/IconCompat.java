// Stand-in for androidx.core.graphics.drawable.IconCompat: mObj1 holds the Bitmap for type 1 (TYPE_BITMAP),
// the only type the app makes.
package androidx.core.graphics.drawable;

public class IconCompat {
    public Object mObj1;

    public IconCompat(int type) {
    }
}
