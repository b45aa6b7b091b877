// Stand-in for the Play services Task implementation; compile-only: nothing in the app runs it.
package futures;

import java.util.Queue;
import java.util.concurrent.Executor;

import listeners.LatchListener;

public class TaskImpl {
    public boolean canceled;
    public Queue<ListenerEntry> listenerQueue;

    public boolean isSuccessful() {
        throw new UnsupportedOperationException();
    }

    public boolean isComplete() {
        throw new UnsupportedOperationException();
    }

    public Object getResult() {
        throw new UnsupportedOperationException();
    }

    public Exception getException() {
        throw new UnsupportedOperationException();
    }

    public void setResult(Object result) {
        throw new UnsupportedOperationException();
    }

    public void addSuccessListener(Executor executor, LatchListener listener) {
        throw new UnsupportedOperationException();
    }

    public void addFailureListener(Executor executor, LatchListener listener) {
        throw new UnsupportedOperationException();
    }

    public void flushListeners() {
        throw new UnsupportedOperationException();
    }
}
