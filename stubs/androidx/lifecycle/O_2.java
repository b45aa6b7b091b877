// Stand-in for the androidx savedstate onAttach callback (shrunk O_2); compile-only: nothing in the app runs it.
package androidx.lifecycle;

public interface O_2 {
    void a();
}
