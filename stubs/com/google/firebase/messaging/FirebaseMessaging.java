// Stand-in for com.google.firebase.messaging.FirebaseMessaging. There is no push service here, so getting the
// token fails unless a test gave one through setTokenForTest.
package com.google.firebase.messaging;

import java.io.IOException;
import java.io.UncheckedIOException;
import com.google.android.gms.tasks.Task;

public class FirebaseMessaging {
    public static r2.m0_2 k;

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private static volatile String token;

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    // Only tests call this.
    public static void setTokenForTest(String token) {
        FirebaseMessaging.token = token;
    }

    public String blockingGetToken() {
        String current = token;
        if (current == null) {
            throw new UncheckedIOException(new IOException("no push service"));
        }
        return current;
    }

    public Task getToken() {
        Task task = new Task();
        try {
            task.setResult(blockingGetToken());
        } catch (UncheckedIOException error) {
            task.setException(error.getCause());
        }
        return task;
    }
}
