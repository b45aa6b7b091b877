// Stand-in for androidx WindowCompat.setDecorFitsSystemWindows, which R8 moved into this play-services class
// (shrunk D1_2.q).
package com.google.android.gms.internal.measurement;

import android.view.Window;

public final class D1_2 {
    private D1_2() {
    }

    public static void q(Window window, boolean decorFitsSystemWindows) {
        window.setDecorFitsSystemWindows(decorFitsSystemWindows);
    }
}
