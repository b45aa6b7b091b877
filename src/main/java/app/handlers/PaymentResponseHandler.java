/*
 * Handles the two chained responses of the payment screen. Mode 0 parses the pending payment and
 * stores the tax rate, expiry date, USD and Bs amounts, and company id in static and activity
 * fields. It then fills the summary views and, unless the tax rate is the text null, posts the
 * company id to the payment-methods endpoint with a new handler in mode 1. Mode 1 walks the
 * returned methods and makes visible, with a click listener, each of the four option views whose
 * type code appears. Both modes show a toast when the body is missing or the data array is empty.
 */
package app.handlers;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.tordetra.tucomodin.PaymentMethodActivity;
import com.tordetra.tucomodin.R;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import com.github.kittinunf.fuel.core.Request;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.text.Charsets;
import com.github.kittinunf.fuel.Fuel;
import com.github.kittinunf.fuel.core.FuelError;
import com.github.kittinunf.result.Result;
import androidx.appcompat.app.AlertController;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import K4.JSONObject;
import K4.JSONArray;

public final class PaymentResponseHandler implements kotlin.jvm.functions.Function1 {
    /**
     * 0 handles the pending-payment response; any other value handles the payment-methods list.
     */
    public final int mode;
    public final PaymentMethodActivity activity;

    public PaymentResponseHandler(PaymentMethodActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        kotlin.Unit instance = kotlin.Unit.INSTANCE;

        String logMessage;

        switch (mode) {
            case 0:
                // component1 is the body bytes on success and null on failure; on failure
                // component2 holds the FuelError instead.
                byte[] body = (byte[]) ((Result) o).component1();
                FuelError error = (FuelError) ((Result) o).component2();

                if (body != null) {
                    // The body is decoded as UTF-8, and any parsing exception from the JSONObject
                    // constructor propagates out of invoke.
                    String rawJson = new String(body, Charsets.UTF_8);

                    JSONObject jsonReader = new JSONObject(rawJson);
                    jsonReader.d();

                    String message = jsonReader.getString("message");
                    // Both message and data must be present in the reply, and data must be an
                    // array.
                    JSONArray jsonArray = jsonReader.getJSONArray("data");

                    logMessage = "DATA appCurrentloand ------> ".concat(rawJson);
                    System.out.println(logMessage);

                    // Only the first element of data is read; later entries are ignored.
                    if (jsonArray.myArrayList.size() > 0) {
                        JSONObject dataObject = jsonArray.getJSONObject(0);
                        // paymentForm is static, so it outlives this activity; it is compared
                        // against "null" below.
                        PaymentMethodActivity.paymentForm = dataObject.getString("taxrate");
                        activity.loanId = dataObject.getString("fechaexpiracion");

                        // For example, "1234.5" parses to 1234.5, formats in US style as
                        // "$1,234.50" and, once the dollar sign is stripped, becomes "1,234.50". A
                        // value that does not parse is kept as raw text.
                        String paymentUsd = dataObject.getString("payment");
                        try {
                            NumberFormat formatter = NumberFormat.getCurrencyInstance(Locale.US);
                            paymentUsd = formatter.format(Double.parseDouble(paymentUsd));
                        } catch (Exception ignored) {
                        }
                        // Later screens read the amounts from these statics.
                        PaymentMethodActivity.amountUsd = StringsKt.replace(paymentUsd, "$", "", false);

                        String paymentBs = dataObject.getString("conversionabs");
                        try {
                            NumberFormat formatter = NumberFormat.getCurrencyInstance(Locale.US);
                            paymentBs = formatter.format(Double.parseDouble(paymentBs));
                        } catch (Exception ignored) {
                        }
                        // The Bs amount goes through the same US-style formatting, so "52000"
                        // becomes "52,000.00", with comma thousands and a dot decimal.
                        PaymentMethodActivity.amountBs = StringsKt.replace(paymentBs, "$", "", false);

                        // The company id is sent as idc below and later passed on as idcompanyuser
                        // when a method is chosen.
                        activity.selectedMethod = dataObject.getString("idcompany");

                        // A "null" tax rate means payments are currently unavailable
                        if (!PaymentMethodActivity.paymentForm.equals("null")) {
                            // The summary views are looked up by id on each response, so the
                            // activity's layout must contain them.
                            TextView idPaymentView = (TextView) activity.findViewById(R.id.id_payment);
                            idPaymentView.setText(activity.sequence);

                            TextView paymentInfoView = (TextView) activity.findViewById(R.id.total_payment);
                            // Shows both amounts on two lines, for example "USD. 1,234.50"
                            // followed by "Bs. 52,000.00".
                            paymentInfoView.setText("USD. " + PaymentMethodActivity.amountUsd + "\nBs. " + PaymentMethodActivity.amountBs);

                            TextView loanDateView = (TextView) activity.findViewById(R.id.loan_date);
                            loanDateView.setText(activity.loanId);

                            // The second request is issued only when payments are available. It is
                            // chained from inside this callback, so it starts after the first
                            // response has been parsed.
                            Pair[] params = new Pair[2];
                            params[0] = new Pair("token_client", "YOUR_CLIENT_TOKEN");
                            params[1] = new Pair("idc", activity.selectedMethod);

                            List methodsParams = CollectionsKt.listOf(params);
                            String url = "https://service.example/app/index.php/payment/apppaymentmethods";
                            Request request = Fuel.INSTANCE.post(url, methodsParams);
                            System.out.println(request);

                            // A new handler in mode 1 receives the methods list for the same
                            // activity.
                            request.response(new PaymentResponseHandler(activity, 1));

                        } else {
                            // When the service is unavailable, the positive button runs
                            // LeavePaymentDialogListener kind 1 on this activity, and the negative
                            // button has an empty label and a listener that does nothing.
                            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
                            AlertController.AlertParams alertData = builder.P;
                            alertData.mTitle = "Servicio no disponible";
                            alertData.mMessage = "Temporalmente el servicio de pagos de AppEjemplo no se encuentra disponible, para mayor informaci\u00f3n cont\u00e1ctenos a soporte.";

                            LeavePaymentDialogListener clickListener = new LeavePaymentDialogListener(1, activity);
                            alertData.mPositiveButtonText = "De Acuerdo";
                            alertData.mPositiveButtonListener = clickListener;

                            DialogClickListener closeListener = new DialogClickListener(1);
                            alertData.mNegativeButtonText = "";
                            alertData.mNegativeButtonListener = closeListener;

                            builder.create().show();
                        }
                    } else {
                        // An empty data array shows the server's message instead of filling the
                        // screen.
                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(activity, "Por favor verifique su conexi\u00f3n", Toast.LENGTH_SHORT).show();
                }
                return instance;

            default:

                byte[] body2 = (byte[]) ((Result) o).component1();
                FuelError error2 = (FuelError) ((Result) o).component2();

                if (body2 != null) {
                    String rawJson2 = new String(body2, Charsets.UTF_8);

                    JSONObject jsonReader2 = new JSONObject(rawJson2);
                    jsonReader2.d();

                    String message2 = jsonReader2.getString("message");
                    JSONArray jsonArray2 = jsonReader2.getJSONArray("data");

                    // The four option views are fetched once per response. The loop below only
                    // makes them visible and never hides them.
                    TextView transferView = (TextView) activity.findViewById(R.id.transfer);
                    TextView mobilePagoView = (TextView) activity.findViewById(R.id.mobilepago);
                    TextView bankTransferView = (TextView) activity.findViewById(R.id.banktransference);
                    TextView cashView = (TextView) activity.findViewById(R.id.cash);

                    logMessage = "DATA apppaymentmethods ------> ".concat(rawJson2);
                    System.out.println(logMessage);

                    if (jsonArray2.myArrayList.size() > 0) {
                        int arraySize = jsonArray2.myArrayList.size();
                        // Each entry is handled on its own, so a type code that appears twice
                        // simply rebinds the same view's listener.
                        for (int i = 0; i < arraySize; i++) {
                            JSONObject item = jsonArray2.getJSONObject(i);
                            // A missing typepaymentform yields "Desconocido", which matches none
                            // of the four codes and leaves every view untouched.
                            String typeForm = item.optString("typepaymentform", "Desconocido");
                            item.optString("bank", "Desconocido");
                            item.optString("rif", "Desconocido");
                            item.optString("telephone", "Desconocido");
                            item.optString("description", "Desconocido");
                            item.optString("useraccount", "Desconocido");
                            item.optString("numberaccount", "Desconocido");
                            item.optString("bankaccount", "Desconocido");
                            item.optString("tipodecuentabancaria", "Desconocido");
                            item.optString("form", "Desconocido");

                            // Show the option for each payment form the server offers
                            if (Intrinsics.areEqual(typeForm, "1")) {
                                // Code 1 is the cash option: its listener shows the pay-at-office
                                // dialog instead of opening the detail screen.
                                TextView view = transferView;
                                view.setVisibility(View.VISIBLE);
                                PaymentClickListener selectListener = new PaymentClickListener(activity, 1);
                                view.setOnClickListener(selectListener);
                            }
                            if (Intrinsics.areEqual(typeForm, "2")) {
                                TextView view2 = mobilePagoView;
                                view2.setVisibility(View.VISIBLE);
                                // Codes 2, 3 and 4 open the payment detail screen with their code
                                // as typepaymentform. The mode numbers passed differ, but all of
                                // them lead to the same intent.
                                PaymentMethodClickListener methodListener = new PaymentMethodClickListener(activity, typeForm, 0);
                                view2.setOnClickListener(methodListener);
                            }
                            if (Intrinsics.areEqual(typeForm, "3")) {
                                TextView view3 = bankTransferView;
                                view3.setVisibility(View.VISIBLE);
                                PaymentMethodClickListener methodListener2 = new PaymentMethodClickListener(activity, typeForm, 1);
                                view3.setOnClickListener(methodListener2);
                            }
                            if (Intrinsics.areEqual(typeForm, "4")) {
                                TextView view4 = cashView;
                                view4.setVisibility(View.VISIBLE);
                                PaymentMethodClickListener methodListener3 = new PaymentMethodClickListener(activity, typeForm, 2);
                                view4.setOnClickListener(methodListener3);
                            }
                        }
                    } else {
                        Toast.makeText(activity, message2, Toast.LENGTH_SHORT).show();
                    }

                    // The progress bar is hidden only when a body arrived; on the
                    // connection-failure branch it stays visible. If pbMethod was never assigned,
                    // this step throws.
                    View progressBar = activity.progressBar;
                    if (progressBar == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("pbMethod");
                        throw null;
                    }
                    progressBar.setVisibility(View.GONE);

                } else {
                    Toast.makeText(activity, "Por favor verifique su conexi\u00f3n", Toast.LENGTH_SHORT).show();
                }
                // Function1 requires a return value, so every branch returns Unit.
                return instance;

        }
    }
}
