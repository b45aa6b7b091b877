// Stand-in for appcompat AlertDialog: wraps a framework android.app.AlertDialog; mAlert holds its icon.
package androidx.appcompat.app;

public final class AlertDialog {
    public final AlertController mAlert = new AlertController();
    private final android.app.AlertDialog dialog;

    public AlertDialog(android.app.AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void setTitle(CharSequence title) {
        dialog.setTitle(title);
    }

    public void show() {
        if (mAlert.mIcon != null) {
            dialog.setIcon(mAlert.mIcon);
        }
        dialog.show();
    }
}
