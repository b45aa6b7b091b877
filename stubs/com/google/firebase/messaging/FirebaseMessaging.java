// Stand-in for com.google.firebase.messaging.FirebaseMessaging (shrunk members): c() = getInstance,
// e() = getToken, a() = blockingGetToken. There is no push service here, so getting the token fails unless
// a test gave one through setTokenForTest.
package com.google.firebase.messaging;

import java.io.IOException;
import java.io.UncheckedIOException;

public class FirebaseMessaging {
    public static r2.m0_2 k;

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private static volatile String token;

    public static FirebaseMessaging c() {
        return INSTANCE;
    }

    // Only tests call this.
    public static void setTokenForTest(String token) {
        FirebaseMessaging.token = token;
    }

    public String a() {
        String current = token;
        if (current == null) {
            throw new UncheckedIOException(new IOException("no push service"));
        }
        return current;
    }

    public v2.m_2 e() {
        v2.m_2 task = new v2.m_2();
        try {
            task.k(a());
        } catch (UncheckedIOException error) {
            task.l(error.getCause());
        }
        return task;
    }
}
