// Stand-in for material MaterialAlertDialogBuilder (shrunk D2.f): callers fill the params in m, and a() (create)
// builds a framework android.app.AlertDialog from them.
package D2;

import android.content.Context;

import h.AlertDialog;
import h.b_2;

public final class f {
    public final b_2 m = new b_2();
    private final Context context;

    public f(Context context) {
        this.context = context;
    }

    public AlertDialog a() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        if (m.d != null) {
            builder.setTitle(m.d);
        }
        if (m.f != null) {
            builder.setMessage(m.f);
        }
        if (m.g != null) {
            builder.setPositiveButton(m.g, m.h);
        }
        if (m.i != null) {
            builder.setNegativeButton(m.i, m.j);
        }
        if (m.m != null) {
            builder.setItems(m.m, m.o);
        }
        builder.setCancelable(m.k);
        return new AlertDialog(builder.create());
    }
}
