// Stand-in for Firebase DelegatingScheduledFuture (shrunk i3.g_2); compile-only: nothing in the app runs it.
package i3;

public class g_2 extends t.g_2 {
}
