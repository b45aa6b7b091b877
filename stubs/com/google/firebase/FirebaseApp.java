// Stand-in for com.google.firebase.FirebaseApp: initializeApp returns the one app; a is its application Context
// and a() is checkNotDeleted (it is never deleted here).
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;

    public Context a;

    private FirebaseApp(Context context) {
        a = context;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            Context appContext = context.getApplicationContext();
            instance = new FirebaseApp(appContext != null ? appContext : context);
        }
        return instance;
    }

    public void a() {
    }
}
