// Stand-in for androidx.work PeriodicWorkRequest. R8 merged its Builder with other classes, hence classId: 1 is
// the periodic builder, the only kind the app builds.
package androidx.work;

import androidx.work.impl.model.WorkSpec;

public class PeriodicWorkRequest extends WorkRequest {
    public PeriodicWorkRequest(WorkSpec workSpec) {
        super(workSpec);
    }

    public static class Builder extends WorkRequest.Builder {
        public Builder(int classId, Class workerClass) {
            super(workerClass);
        }

        @Override
        public PeriodicWorkRequest build() {
            return new PeriodicWorkRequest(mWorkSpec);
        }
    }
}
