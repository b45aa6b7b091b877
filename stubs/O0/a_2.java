// Stand-in for WorkManager AbstractFuture.Cancellation (shrunk O0.a_2); compile-only: nothing in the app runs it.
package O0;

public class a_2 {
}
