/*
 * Writes the date chosen in a DatePickerDialog into the payment screen's date field as zero-padded
 * day/month/year.
 */
package app.handlers;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.tordetra.tucomodin.ProccessPaymentActivity;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentDateListener implements DatePickerDialog.OnDateSetListener {
    public final ProccessPaymentActivity activity;

    public PaymentDateListener(ProccessPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        // DatePicker months are zero-based, hence month + 1. Day 5 with month index 2 becomes
        // "05/03/" followed by the four-digit year.
        String formatted = String.format("%02d/%02d/%04d", Arrays.copyOf(new Object[]{day, month + 1, year}, 3));
        TextView view2 = activity.txtInputDatePayment;
        if (view2 == null) Intrinsics.throwUninitializedPropertyAccessException("txtInputDatePayment");
        view2.setText(formatted);
    }
}
