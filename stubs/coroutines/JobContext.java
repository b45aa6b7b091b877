// Stand-in for the kotlinx Job context key (KEY = Job.Key); compile-only: nothing in the app runs it.
package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;

public final class JobContext {
    public static final CoroutineContext.Key<Job> KEY = Job.Key;
}
