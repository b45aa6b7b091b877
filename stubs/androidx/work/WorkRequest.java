// Stand-in for androidx.work WorkRequest: holds the WorkSpec. Its Builder builds the WorkSpec in mWorkSpec.
package androidx.work;

import androidx.work.impl.model.WorkSpec;

public abstract class WorkRequest {
    public final WorkSpec mWorkSpec;

    protected WorkRequest(WorkSpec workSpec) {
        mWorkSpec = workSpec;
    }

    public abstract static class Builder {
        public WorkSpec mWorkSpec;

        public Builder(Class workerClass) {
            mWorkSpec = new WorkSpec(workerClass);
        }

        public abstract WorkRequest build();
    }
}
