// Stand-in for Play services TaskExecutors; compile-only: nothing in the app runs it.
package futures;

import java.util.concurrent.Executor;

public final class TaskExecutorHolder {
    public static Executor direct;
}
