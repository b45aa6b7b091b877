// Stand-in for WorkManager TimeLimiter (shrunk F0.d_2); compile-only: nothing in the app runs it.
package F0;

public class d_2 {
    public Object n;
}
