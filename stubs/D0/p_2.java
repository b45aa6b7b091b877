// Stand-in for androidx.work ListenableWorker.Result (shrunk D0.p_2).
package D0;

public abstract class p_2 {
}
