// Stand-in for FirebaseMessaging FcmLifecycleCallbacks (shrunk r2.T0_2); compile-only: nothing in the app runs it.
package r2;

import android.content.Intent;

public class T0_2 {
    public void a(Intent intent) {
        throw new UnsupportedOperationException();
    }
}
