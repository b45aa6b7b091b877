/*
 * Shows the details for making a payment. onCreate collects the result TextViews and the pay
 * button, and reads three intent extras, turning any missing one into an empty string. Each
 * onResume posts the client token, the company user id and the payment form type to the payment
 * methods endpoint; the response goes to ResponseHandler with this activity. bindOption makes a
 * view copy a labelled value when tapped.
 */
package com.tordetra.tucomodin;

import app.handlers.BackOrRecoveryClickListener;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.view.WindowCompat;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import java.util.List;

import app.handlers.CopyClickListener;

import com.github.kittinunf.fuel.core.Request;
import com.github.kittinunf.fuel.Fuel;

public final class PaymentSelectedActivity extends AppCompatActivity {
   public Button payButton;
   public TextView txtAmount;
   public TextView txtHolder;
   public TextView txtRIF;
   public TextView txtAccount;
   public TextView txtBank;
   public String paymentId;
   public String paymentFormType;
   public String companyUserId;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
      setContentView(R.layout.activity_payment_selected);
      payButton = (Button) findViewById(R.id.btnPayment);
      txtAmount = (TextView) findViewById(R.id.txtAmount);
      txtHolder = (TextView) findViewById(R.id.txtHolder);
      txtRIF = (TextView) findViewById(R.id.txtRIF);
      txtAccount = (TextView) findViewById(R.id.txtAccount);
      txtBank = (TextView) findViewById(R.id.txtBank);
      TextView titleView = (TextView) findViewById(R.id.txtTitle);
      View btnBack = findViewById(R.id.btnBack);
      titleView.setText("Realizar Pago");
      btnBack.setOnClickListener(new BackOrRecoveryClickListener(4, this));
      String idPayment = getIntent().getStringExtra("idpayment");
      // Unlike PaymentMethodActivity, a missing extra becomes "" here rather than the text "null".
      paymentId = idPayment == null ? "" : idPayment;
      String typePaymentForm = getIntent().getStringExtra("typepaymentform");
      paymentFormType = typePaymentForm == null ? "" : typePaymentForm;
      String idCompanyUser = getIntent().getStringExtra("idcompanyuser");
      companyUserId = idCompanyUser != null ? idCompanyUser : "";
   }

   @Override
   public final void onResume() {
      // Runs on every resume, so the payment methods are fetched again each time the screen
      // returns.
      super.onResume();
      Pair tokenParam = new Pair("token_client", "YOUR_CLIENT_TOKEN");
      Pair companyParam = new Pair("idc", companyUserId);
      // Sent as idc and tpf, which may be empty strings when the extras were absent.
      List param = CollectionsKt.listOf(new Pair[]{tokenParam, companyParam, new Pair("tpf", paymentFormType)});
      Request request = Fuel.INSTANCE.post("https://api.example/app/index.php/payment/apppaymentmethods", param);
      System.out.println(request);
      request.response(new app.response.ResponseHandler(4, this));
   }

   /**
    * Tapping txtId passes the label and value given here to CopyClickListener; calling again
    * replaces the earlier listener on that view.
    */
   public final void bindOption(TextView txtId, String label, String value) {
      txtId.setOnClickListener(new CopyClickListener(this, label, value));
   }
}
