// Stand-in for WorkManager WorkGenerationalId (shrunk M0.j); compile-only: nothing in the app runs it.
package M0;

public class j {
}
