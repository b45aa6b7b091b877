// Stand-in for Play services Task (shrunk v2.m_2): j() = isSuccessful, h() = getResult, g() = getException,
// b() = addOnCompleteListener (listeners run on the main thread), k()/l() = setResult/setException.
package v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class m_2 {
    private final List<c_2> listeners = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    public synchronized boolean j() {
        return complete && exception == null;
    }

    public synchronized Object h() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            throw new RuntimeException(exception);
        }
        return result;
    }

    public synchronized Exception g() {
        return exception;
    }

    public m_2 b(c_2 listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        post(listener);
        return this;
    }

    public void k(Object value) {
        complete(value, null);
    }

    public void l(Exception error) {
        complete(null, error);
    }

    private void complete(Object value, Exception error) {
        List<c_2> pending;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = error;
            pending = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (c_2 listener : pending) {
            post(listener);
        }
    }

    private void post(c_2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.d(this));
    }
}
