// Stand-in for material MaterialAlertDialogBuilder: callers fill the params in P, and create() builds a framework
// android.app.AlertDialog from them.
package com.google.android.material.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

public final class MaterialAlertDialogBuilder {
    public final AlertController.AlertParams P = new AlertController.AlertParams();
    private final Context context;

    public MaterialAlertDialogBuilder(Context context) {
        this.context = context;
    }

    public AlertDialog create() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        if (P.mTitle != null) {
            builder.setTitle(P.mTitle);
        }
        if (P.mMessage != null) {
            builder.setMessage(P.mMessage);
        }
        if (P.mPositiveButtonText != null) {
            builder.setPositiveButton(P.mPositiveButtonText, P.mPositiveButtonListener);
        }
        if (P.mNegativeButtonText != null) {
            builder.setNegativeButton(P.mNegativeButtonText, P.mNegativeButtonListener);
        }
        if (P.mItems != null) {
            builder.setItems(P.mItems, P.mOnClickListener);
        }
        builder.setCancelable(P.mCancelable);
        return new AlertDialog(builder.create());
    }
}
