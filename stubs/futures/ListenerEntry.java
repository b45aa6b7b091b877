// Stand-in for a Play services Task listener entry; compile-only: nothing in the app runs it.
package futures;

import java.util.concurrent.Executor;

import listeners.LatchListener;

public class ListenerEntry {
    public ListenerEntry(Executor executor, LatchListener listener) {
    }
}
