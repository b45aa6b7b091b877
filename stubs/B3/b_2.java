// Stand-in for Firebase Deferred.DeferredHandler (shrunk B3.b_2); compile-only: nothing in the app runs it.
package B3;

public interface b_2 {
}
