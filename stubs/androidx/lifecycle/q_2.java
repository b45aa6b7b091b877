// Stand-in for androidx LifecycleEventObserver (shrunk q_2); compile-only: nothing in the app runs it.
package androidx.lifecycle;

public interface q_2 {
    void a(s_2 source, m_2 event);
}
