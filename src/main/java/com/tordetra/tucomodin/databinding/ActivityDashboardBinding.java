package com.tordetra.tucomodin.databinding;

/**
 * The dashboard's view binding (merged holder, kind 8): the root, the bottom navigation and the header binding.
 */
public final class ActivityDashboardBinding {
    public final Object root;
    public final Object bottomNavigation;
    public final Object header;
    /**
     * All three parts are typed Object, so callers cast them to their view types; kind is stored
     * as given.
     */
    public final int kind;

    public ActivityDashboardBinding(Object root, Object bottomNavigation, Object header, int kind) {
        this.root = root;
        this.bottomNavigation = bottomNavigation;
        this.header = header;
        this.kind = kind;
    }
}
