// Stand-in for AbstractResolvableFuture.Waiter; compile-only: nothing in the app runs it.
package resolvable;

public class FutureWaiter {
}
