/*
 * Runnable that dispatches on the action code l: action 0 and any unknown code call m.a(), while
 * action 1 loads an entry from m.c, derives a result from it, stores the result back and reports
 * the outcome. The read and the write each run under the shared c_2.m monitor, and the object
 * returned by M0.e_2.a is released after each. The work between the read and the write runs with
 * no lock held.
 */
package t3;

import android.text.TextUtils;

import java.io.IOException;
import java.util.Iterator;
import com.google.firebase.FirebaseApp;

public final class b_2 implements Runnable {
    public final int l;
    public final c_2 m;

    public b_2(c_2 target, int action) {
        this.l = action;
        this.m = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.l) {
            case 0:
                this.m.a();
                return;
            case 1:
                c_2 target = this.m;
                u3.b_2 entry;
                synchronized (c_2.m) {
                    FirebaseApp app = target.a;
                    app.a();
                    // z() on this object is called in the finally block, so it runs even when o()
                    // throws; a null return skips the call.
                    M0.e_2 processLock = M0.e_2.a(app.a);
                    try {
                        entry = target.c.o();
                    } finally {
                        if (processLock != null) {
                            processLock.z();
                        }
                    }
                }
                u3.b_2 result;
                try {
                    int status = entry.b;
                    // Status 5 or 3 goes to g. Any other status goes to b only when d.a accepts
                    // the entry; otherwise the run ends without storing anything.
                    if ((status == 5 ? 1 : 0) == 0 && (status == 3 ? 1 : 0) == 0) {
                        if (!target.d.a(entry)) {
                            return;
                        } else {
                            result = target.b(entry);
                        }
                    } else {
                        result = target.g(entry);
                    }
                } catch (e_2 exception) {
                    target.h(exception);
                    return;
                }
                synchronized (c_2.m) {
                    FirebaseApp app = target.a;
                    app.a();
                    M0.e_2 processLock = M0.e_2.a(app.a);
                    try {
                        // The catch works like a finally block: z() runs once on success or
                        // failure, and the throwable is then rethrown.
                        target.c.k(result);
                        if (processLock != null) {
                            processLock.z();
                        }
                    } catch (Throwable th) {
                        if (processLock != null) {
                            processLock.z();
                        }
                        throw th;
                    }
                }
                synchronized (target) {
                    if (target.k.size() != 0 && !TextUtils.equals(entry.a, result.a)) {
                        Iterator it = target.k.iterator();
                        if (it.hasNext()) {
                            if (it.next() != null) {
                                throw new ClassCastException();
                            }
                            throw null;
                        }
                    }
                }
                // When the result has status 4, its a value is copied into j_2 under the target's
                // monitor.
                if (result.b == 4) {
                    String str = result.a;
                    synchronized (target) {
                        target.j_2 = str;
                    }
                }
                int resultStatus = result.b;
                // Result status 5, 2 or 1 reports an error through h, and every other status
                // passes the result to i.
                if (resultStatus == 5) {
                    target.h(new e_2());
                    return;
                } else if (resultStatus == 2 || resultStatus == 1) {
                    target.h(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
                    return;
                } else {
                    target.i(result);
                    return;
                }
            default:
                this.m.a();
                return;
        }
    }
}
