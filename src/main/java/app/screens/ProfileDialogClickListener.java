/*
 * Handles dialog choices for MainFragment, chosen by kind. Kind 0 deletes every row of tc_users,
 * starts MainActivity again and finishes the current activity. Any other kind launches the camera
 * or the image picker for a result, using the request codes held by the fragment.
 */
package app.screens;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.provider.MediaStore;

import com.tordetra.tucomodin.MainActivity;

import app.data.UserDbHelper;

public final class ProfileDialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;

    public final MainFragment fragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch(this.kind) {
            // Logout: clears the stored user and restarts the main screen
            case 0:
                UserDbHelper dbHelper = new UserDbHelper(fragment.requireContext());
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                // Every stored user row is removed, not only the current user's.
                db.execSQL("DELETE FROM tc_users");
                dbHelper.close();
                fragment.startActivity(new Intent(fragment.requireContext(), MainActivity.class));
                Activity currentActivity = fragment.getActivity();
                if (currentActivity != null) {
                    currentActivity.finish();
                }
                return;

            // Image source choice: 0 = camera, 1 = gallery
            default:
                // which is the index of the chosen dialog item; any index other than 0 or 1 does
                // nothing.
                if (which != 0) {
                    if (which == 1) {
                        // The picked image comes back to the fragment's onActivityResult with
                        // pickImageRequest as its request code.
                        fragment.startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), fragment.pickImageRequest);
                    }
                } else {
                    fragment.startActivityForResult(new Intent("android.media.action.IMAGE_CAPTURE"), fragment.captureImageRequest);
                }
                return;
        }
    }

    public ProfileDialogClickListener(MainFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }
}
