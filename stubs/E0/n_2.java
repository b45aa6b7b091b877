// Stand-in for WorkManager StartStopToken (shrunk E0.n_2); compile-only: nothing in the app runs it.
package E0;

public class n_2 {
}
