// Stand-in for com.google.firebase.FirebaseApp (shrunk c3.g_2): e() = initializeApp, returning the one
// app; a = its application Context; a() = checkNotDeleted (it is never deleted here).
package c3;

import android.content.Context;

public class g_2 {
    private static g_2 instance;

    public Context a;

    private g_2(Context context) {
        a = context;
    }

    public static synchronized g_2 e(Context context) {
        if (instance == null) {
            Context appContext = context.getApplicationContext();
            instance = new g_2(appContext != null ? appContext : context);
        }
        return instance;
    }

    public void a() {
    }
}
