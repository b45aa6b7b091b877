/*
 * Declares enqueueing, a pending-work check and cancellation by unique name.
 */
package app.work;

import androidx.work.impl.model.WorkSpec;

public interface WorkSink {
    void enqueue(WorkSpec... workRequests);
    boolean hasPendingWork();
    void cancelWork(String uniqueName);
}
