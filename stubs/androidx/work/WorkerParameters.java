// Stand-in for androidx.work.WorkerParameters: handed the input data of the run, which no worker here reads.
package androidx.work;

public class WorkerParameters {
    public WorkerParameters(Data inputData) {
    }
}
