// Stand-in for androidx ViewBindings (shrunk c3.b_2): j = findChildViewById.
package c3;

import android.view.View;
import android.view.ViewGroup;

public final class b_2 {
    private b_2() {
    }

    /** Null unless root is a ViewGroup; otherwise the first hit of child.findViewById(id) over its children. */
    public static View j(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
