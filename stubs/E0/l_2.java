// Stand-in for WorkManager Schedulers' reschedule Runnable (shrunk E0.l_2); compile-only: nothing in the app runs it.
package E0;

import androidx.work.impl.WorkDatabase;

import java.util.List;

public class l_2 implements Runnable {
    public l_2(List schedulers, M0.j id, D0.a_2 configuration, WorkDatabase database) {
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
