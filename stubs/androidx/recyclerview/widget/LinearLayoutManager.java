// Stand-in for androidx LinearLayoutManager, with the shrunk constructor (int orientation) that drops the Context;
// 0 = horizontal, 1 = vertical (the same values as LinearLayout's).
package androidx.recyclerview.widget;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    final int orientation;

    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }
}
