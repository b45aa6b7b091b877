// Stand-in for the Play services runnable of Tasks.call; compile-only: nothing in the app runs it.
package shared;

import java.util.concurrent.Callable;

import futures.TaskImpl;

public class CallableRunnable implements Runnable {
    public CallableRunnable(TaskImpl task, Callable<?> callable, int kind, boolean flag) {
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
