// Stand-in for Guava's ListenableFuture (shrunk b3.b_2, type only); compile-only: nothing in the app runs it.
package b3;

public interface b_2 {
}
