/*
 * Serves PaymentFragment with one callback for two events, chosen by kind. Kind 0 receives the
 * payments response and hands its body bytes to the UI thread through ActionRunnable kind 18. Any
 * other kind treats its argument as a tapped PaymentItem and, only for status 1 or 3, opens
 * PaymentMethodActivity for that payment.
 */
package app.screens;

import android.app.Activity;
import android.content.Intent;

import com.tordetra.tucomodin.PaymentMethodActivity;

import com.github.kittinunf.result.Result;
import app.data.PaymentItem;
import app.work.ActionRunnable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.github.kittinunf.fuel.core.FuelError;

public final class PaymentClickHandler implements Function1 {

    public final int kind;
    public final PaymentFragment fragment;

    public PaymentClickHandler(PaymentFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        switch(this.kind) {
            // Payments response: handed to the UI thread
            case 0:
                final Result result = (Result) o;
                Intrinsics.checkNotNullParameter(result, "result");
                byte[] data = (byte[]) result.component1();
                // The error is not read, so a failed request reaches the UI thread as null bytes.
                FuelError error = (FuelError) result.component2();
                Activity activity = this.fragment.getActivity();

                // Without an activity, e.g. after the fragment is detached, the response is
                // dropped.
                if (activity != null) {
                    activity.runOnUiThread(new ActionRunnable(data, 18, fragment));
                }
                return Unit.INSTANCE;

            // Payment item click: opens the payment method screen for payable items
            default:
                PaymentItem selectedItem = (PaymentItem) o;
                Intrinsics.checkNotNullParameter(selectedItem, "selectedItem");
                // Items with any other status, e.g. "2", ignore the tap; a null status throws
                // NullPointerException here.
                if (selectedItem.status.equals("1") || selectedItem.status.equals("3")) {
                    Intent intent = new Intent(this.fragment.requireContext(), PaymentMethodActivity.class);
                    intent.putExtra("idpayment", selectedItem.idPayment);
                    intent.putExtra("secuencia", selectedItem.sequence);
                    fragment.startActivity(intent);
                }
                return Unit.INSTANCE;
        }
    }
}
