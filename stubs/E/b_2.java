// Stand-in for androidx ContextCompat (shrunk E.b_2): a = checkSelfPermission.
package E;

import android.content.Context;

public final class b_2 {
    private b_2() {
    }

    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
