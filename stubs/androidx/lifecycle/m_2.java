// Stand-in for androidx Lifecycle.Event (shrunk m_2); compile-only: nothing in the app runs it.
package androidx.lifecycle;

public enum m_2 {
    ON_START,
    ON_STOP
}
