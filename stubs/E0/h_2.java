// Stand-in for WorkManager Processor (shrunk E0.h_2); compile-only: nothing in the app runs it.
package E0;

import java.util.List;

public class h_2 {
    public Object k;
    public List j;
}
