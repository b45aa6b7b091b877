// Stand-in for androidx.work WorkContinuationImpl: enqueue() of unique periodic work.
package androidx.work.impl;

import androidx.work.PeriodicWorkRequest;

import java.util.List;

public class WorkContinuationImpl {
    private final WorkManagerImpl workManager;
    private final String name;
    private final int policy;
    private final List requests;

    public WorkContinuationImpl(WorkManagerImpl workManager, String name, int policy, List requests) {
        this.workManager = workManager;
        this.name = name;
        this.policy = policy;
        this.requests = requests;
    }

    public void enqueue() {
        for (Object request : requests) {
            workManager.enqueueUniquePeriodic(name, policy, (PeriodicWorkRequest) request);
        }
    }
}
