package app.screens;

import android.app.Activity;
import android.content.Intent;

import com.tordetra.tucomodin.PaymentMethodActivity;

import E0.UiRunnable;
import G1.Result;
import i4.Unit;
import t1.PaymentItem;
import u4.ResultCallback;
import v4.Checks;
import z1.HttpException;

public final class PaymentClickHandler implements ResultCallback {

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
                Checks.checkParameter(result, "result");
                byte[] data = (byte[]) result.getData();
                HttpException error = (HttpException) result.getError();
                Activity activity = this.fragment.getActivity();

                if (activity != null) {
                    activity.runOnUiThread(new UiRunnable(data, 18, fragment));
                }
                return Unit.INSTANCE;

            // Payment item click: opens the payment method screen for payable items
            default:
                PaymentItem selectedItem = (PaymentItem) o;
                Checks.checkParameter(selectedItem, "selectedItem");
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
