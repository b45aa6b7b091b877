// Stand-in for androidx.work WorkContinuationImpl (shrunk E0.o_2): u() = enqueue of unique periodic work.
package E0;

import java.util.List;

public class o_2 {
    private final t_2 workManager;
    private final String name;
    private final int policy;
    private final List requests;

    public o_2(t_2 workManager, String name, int policy, List requests) {
        this.workManager = workManager;
        this.name = name;
        this.policy = policy;
        this.requests = requests;
    }

    public void u() {
        for (Object request : requests) {
            workManager.enqueueUniquePeriodic(name, policy, (D0.z_2) request);
        }
    }
}
