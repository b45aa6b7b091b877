// Stand-in for kotlin.collections.CollectionsKt.listOf(vararg) (shrunk, placed in app.response by R8).
package app.response;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class l_2 {
    private l_2() {
    }

    public static List t(Object... elements) {
        return CollectionsKt.listOf(elements);
    }
}
