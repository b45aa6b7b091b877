package o3;

/**
 * The dashboard's view binding (merged holder, kind 8): b is the root, c the bottom navigation and d the
 * header binding.
 */
public final class h_2 {
    public final Object b;
    public final Object c;
    public final Object d;
    public final int kind;

    public h_2(Object root, Object bottomNavigation, Object header, int kind) {
        this.b = root;
        this.c = bottomNavigation;
        this.d = header;
        this.kind = kind;
    }
}
