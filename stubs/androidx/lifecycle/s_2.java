// Stand-in for androidx LifecycleOwner as t0/* see it (shrunk s_2); compile-only: nothing in the app runs it.
package androidx.lifecycle;

public interface s_2 {
    LifecycleRegistry e();
}
