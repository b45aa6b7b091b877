/*
 * Handles the choice made in an image-source dialog by starting either camera capture or the
 * gallery picker for a result on the host activity. The request codes come from the host itself.
 * Code 2 reads them from the payment-processing activity, and any other code reads them from the
 * upload activity. The same object is then used as the Activity that receives the result.
 */
package app.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

import com.tordetra.tucomodin.ProccessPaymentActivity;
import com.tordetra.tucomodin.UploadFilesActivity;

/**
 * Image-source chooser: option 0 opens the camera, option 1 the gallery, each with the request code
 * of the screen that asked (code 2: payment proof, code 3: documents).
 */
public final class ImageSourceDialogListener implements DialogInterface.OnClickListener {
    public final int code;
    public final Object activity;

    public ImageSourceDialogListener(int code, Object activity) {
        this.code = code;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int cameraRequestCode;
        int galleryRequestCode;
        if (code == 2) {
            ProccessPaymentActivity payment = (ProccessPaymentActivity) activity;
            cameraRequestCode = payment.getCameraRequestCode();
            galleryRequestCode = payment.getGalleryRequestCode();
        } else {
            UploadFilesActivity upload = (UploadFilesActivity) activity;
            cameraRequestCode = upload.getCameraRequestCode();
            galleryRequestCode = upload.getGalleryRequestCode();
        }
        Activity host = (Activity) activity;
        // Only positions 0 and 1 start anything; any other position does nothing.
        if (which == 0) {
            host.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), cameraRequestCode);
        } else if (which == 1) {
            host.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), galleryRequestCode);
        }
    }
}
