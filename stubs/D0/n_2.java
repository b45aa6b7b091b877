// Stand-in for androidx.work ListenableWorker.Result.Retry (shrunk D0.n_2).
package D0;

public class n_2 extends p_2 {
}
