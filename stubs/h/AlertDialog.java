// Stand-in for appcompat AlertDialog (returned by D2.f.a(); its name is not in the code): wraps a framework
// android.app.AlertDialog.
package h;

public final class AlertDialog {
    public final AlertController q = new AlertController();
    private final android.app.AlertDialog dialog;

    public AlertDialog(android.app.AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void setTitle(CharSequence title) {
        dialog.setTitle(title);
    }

    public void show() {
        if (q.q != null) {
            dialog.setIcon(q.q);
        }
        dialog.show();
    }
}
