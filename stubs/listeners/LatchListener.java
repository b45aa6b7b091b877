// Stand-in for the latch listener of Play services Tasks.await; compile-only: nothing in the app runs it.
package listeners;

import java.util.concurrent.CountDownLatch;

public class LatchListener {
    public CountDownLatch latch;
}
