package app.work;

/**
 * Accepts work requests, reports pending work, and cancels work by unique name.
 */
public interface WorkSink {
    void enqueue(M0.o_2... workRequests);
    boolean hasPendingWork();
    void cancelWork(String uniqueName);
}
