// Stand-in for androidx Lifecycle.State (shrunk n_2); compile-only: nothing in the app runs it.
package androidx.lifecycle;

public enum n_2 {
    INITIALIZED
}
