/*
 * Copies one of two preset amount strings into the payment screen's amount field when the user
 * picks a drop-down entry. The activity's inputAmount view is read at selection time, so it must
 * already be set.
 */
package app.handlers;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.tordetra.tucomodin.ProccessPaymentActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fills the amount field from the selected spinner item.
 */
public final class AmountSelectionListener implements AdapterView.OnItemSelectedListener {
    public final ProccessPaymentActivity activity;
    /**
     * Shown for position 1, while secondAmount is shown for position 2.
     */
    public final String firstAmount;
    public final String secondAmount;

    public AmountSelectionListener(ProccessPaymentActivity activity, String firstAmount, String secondAmount) {
        this.activity = activity;
        this.firstAmount = firstAmount;
        this.secondAmount = secondAmount;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(view, "view");

        // Position 0, and any position above 2, matches no case, so the field keeps whatever text
        // it already had.
        switch (position) {
            case 1: {
                TextView textView = activity.inputAmount;
                // Kotlin's throwUninitializedPropertyAccessException always throws, so setText is
                // never reached on a null view.
                if (textView == null) Intrinsics.throwUninitializedPropertyAccessException("txtInputAmount");
                textView.setText(firstAmount);

                break;
            }
            case 2: {
                TextView textView = activity.inputAmount;
                if (textView == null) Intrinsics.throwUninitializedPropertyAccessException("txtInputAmount");
                textView.setText(secondAmount);

                break;
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
    }
}
