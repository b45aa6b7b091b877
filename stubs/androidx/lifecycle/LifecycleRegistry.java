// Stand-in for androidx LifecycleRegistry (what s_2.e() returns); compile-only: nothing in the app runs it.
package androidx.lifecycle;

public class LifecycleRegistry {
    public n_2 c;

    public void a(q_2 observer) {
        throw new UnsupportedOperationException();
    }
}
