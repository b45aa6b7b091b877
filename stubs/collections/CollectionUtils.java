// Stand-in for kotlin's CollectionsKt.joinToString$default under the readable name the code uses: the items joined
// with ", " (or the separator given), each through the transform when one is given. The defaults mask is not needed.
package collections;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static String join(Iterable items, CharSequence separator, Function1 transform, int defaultsMask) {
        return CollectionsKt.joinToString(items, separator == null ? ", " : separator, "", "", -1, "...", transform);
    }
}
