// Stand-in for Play services TaskCompletionSource; compile-only: nothing in the app runs it.
package com.google.android.gms.tasks;

public class TaskCompletionSource {
    public Task task;

    public void setResult(Object result) {
        throw new UnsupportedOperationException();
    }
}
