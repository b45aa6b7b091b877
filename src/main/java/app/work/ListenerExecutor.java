/*
 * Passes each b callback on to the executor: every call builds a new l_2 task from the stored
 * schedulers, processor and database together with the given id.
 */
package app.work;

import androidx.work.impl.WorkDatabase;

import E0.c_2;
import E0.l_2;

import java.util.List;
import java.util.concurrent.Executor;

public final class ListenerExecutor implements c_2 {
    public final WorkDatabase database;
    public final Executor executor;
    public final D0.a_2 processor;
    public final List schedulers;

    public ListenerExecutor(Executor executor, List schedulers, D0.a_2 processor, WorkDatabase database) {
        this.executor = executor;
        this.schedulers = schedulers;
        this.processor = processor;
        this.database = database;
    }

    /**
     * Returns as soon as the task is handed over; the task itself runs later on the executor's
     * thread.
     */
    @Override
    public final void b(M0.j id, boolean needsReschedule) {
        l_2 task = new l_2(this.schedulers, id, this.processor, this.database);
        this.executor.execute(task);
    }
}
