// Stand-in for androidx.work ListenableWorker.Result.Success (shrunk D0.o_2). The output data is not kept:
// nothing reads it.
package D0;

public class o_2 extends p_2 {
    public o_2(h_2 outputData) {
    }
}
