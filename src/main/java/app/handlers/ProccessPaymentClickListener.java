/*
 * Handles the clicks of the payment proof screen, with caseIndex picking the action so that one
 * class serves several buttons. The actions are closing the screen, opening the bank list, picking
 * the payment date, choosing an image and starting the upload confirmation.
 */
package app.handlers;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.AutoCompleteTextView;

import com.tordetra.tucomodin.ProccessPaymentActivity;

import java.io.File;
import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;
import app.work.ActionRunnable;

/**
 * Click listener of the payment proof screen (ProccessPaymentActivity).
 */
public final class ProccessPaymentClickListener implements View.OnClickListener {
    /**
     * Any value other than 0 to 3 selects the upload action.
     */
    public final int caseIndex;
    public final ProccessPaymentActivity activity;

    public ProccessPaymentClickListener(ProccessPaymentActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it)  {
        switch (caseIndex) {
            case 0: {
                activity.finish();
                break;
            }
            case 1: {
                AutoCompleteTextView spinner = activity.bankSelector;
                // throwUninitializedPropertyAccessException throws, so a missing view stops here before
                // showDropDown is reached.
                if (spinner == null) Intrinsics.throwUninitializedPropertyAccessException("spInputBank");
                spinner.showDropDown();
                break;
            }
            case 2: {
                // The picker opens on today's date from the device calendar. The chosen date goes
                // to PaymentDateListener, which fills the date field.
                Calendar cal = Calendar.getInstance();
                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH);
                int day = cal.get(Calendar.DAY_OF_MONTH);

                new DatePickerDialog(activity, new PaymentDateListener(activity), year, month, day).show();
                break;
            }
            case 3: {
                activity.showImageSourceDialog();
                break;
            }
            default: {
                // Upload needs a proof image. With one set, the confirmation dialog gets that
                // file. Without one, the image source dialog opens and an ActionRunnable of kind
                // 16 carrying the message is posted to the UI thread.
                File imageFile = activity.paymentImage;
                if (imageFile != null) {
                    activity.showConfirmPaymentDialog(imageFile);
                } else {
                    activity.showImageSourceDialog();

                    activity.runOnUiThread(
                            new ActionRunnable(activity, 16,
                                    "Por favor, seleccione una imagen antes de subir.")
                    );
                }
            }
        }
    }
}
