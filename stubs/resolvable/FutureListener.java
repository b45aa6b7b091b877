// Stand-in for AbstractResolvableFuture.Listener; compile-only: nothing in the app runs it.
package resolvable;

public class FutureListener {
}
