// Stand-in for androidx.work.WorkerParameters: handed the input data of the run, which no worker here reads.
package androidx.work;

public class WorkerParameters {
    public WorkerParameters(D0.h_2 inputData) {
    }
}
