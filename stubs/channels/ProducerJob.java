// Stand-in for kotlinx SendChannel.invokeOnClose (as onClose); compile-only: nothing in the app runs it.
package channels;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ProducerJob {
    void onClose(Function1<? super Throwable, Unit> handler);
}
