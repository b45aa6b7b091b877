// Stand-in for androidx.work.WorkerParameters: holds the input data of the run.
package androidx.work;

public class WorkerParameters {
    private final D0.h_2 inputData;

    public WorkerParameters(D0.h_2 inputData) {
        this.inputData = inputData;
    }

    public D0.h_2 getInputData() {
        return inputData;
    }
}
