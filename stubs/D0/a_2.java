// Stand-in for WorkManager Configuration (shrunk D0.a_2); compile-only: nothing in the app runs it.
package D0;

public class a_2 {
}
