// Stand-in for WorkManager WorkForegroundRunnable (shrunk N0.q_2); compile-only: nothing in the app runs it.
package N0;

import androidx.work.ListenableWorker;

public class q_2 {
    public O0.k_2 l;
    public ListenableWorker o;
}
