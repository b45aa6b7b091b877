/*
 * Attaches once to the owner through a(). The owner's e().c must still equal n_2.INITIALIZED and
 * the e flag must be false, or an IllegalStateException is thrown.
 */
package t0;

import android.os.Bundle;

import androidx.lifecycle.O_2;
import androidx.lifecycle.n_2;
import androidx.lifecycle.s_2;

import java.util.LinkedHashMap;

import r2.B_2;

import s0.d_2;

public final class b_2 {
    public boolean e;

    public final d_2 a;

    public final O_2 b;
    public boolean g;
    public Bundle f;

    public final B_2 c = new B_2(11);
    public boolean h = true;

    public final LinkedHashMap d = new LinkedHashMap();

    public b_2(d_2 owner, O_2 attachCallback) {
        this.a = owner;
        this.b = attachCallback;
    }

    public final void a() {
        s_2 owner = this.a;
        if (!(owner.e().c == n_2.INITIALIZED)) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        if (this.e) {
            throw new IllegalStateException("SavedStateRegistry was already attached.");
        }
        // The callback runs before the observer is added, and e is set last, so if either step
        // throws, a later call can attempt the attach again.
        this.b.a();
        owner.e().a(new a_2(this));
        this.e = true;
    }
}
