/*
 * Shows the payment confirmation screen for one payment. onCreate reads the payment id from the
 * intent and shows a progress bar. Each onResume posts the client token and that id to the current
 * loan endpoint, and the response goes to PaymentResponseHandler with this activity.
 */
package com.tordetra.tucomodin;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.view.WindowCompat;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import java.util.List;

import app.handlers.PaymentClickListener;
import app.handlers.PaymentResponseHandler;

import com.github.kittinunf.fuel.Fuel;

import com.github.kittinunf.fuel.core.Request;

public final class PaymentMethodActivity extends AppCompatActivity {
   public static String amountUsd = "";
   public static String amountBs = "";
   public static String paymentForm = "";
   public ProgressBar progressBar;
   public String idPayment = "";
   public String sequence = "";
   public String selectedMethod = "";
   public String loanId = "";

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
      setContentView(R.layout.activity_payment_method);
      // String.valueOf turns a missing extra into the text "null", not an empty string. That text
      // is then sent as idp.
      idPayment = String.valueOf(getIntent().getStringExtra("idpayment"));
      sequence = String.valueOf(getIntent().getStringExtra("secuencia"));
      TextView titleView = (TextView) findViewById(R.id.txtTitle);
      View btnBack = findViewById(R.id.btnBack);
      titleView.setText("Confirma tu pago");
      btnBack.setOnClickListener(new PaymentClickListener(this, 0));
      progressBar = (ProgressBar) findViewById(R.id.pbMethod);
      // Made visible before the request in onResume starts; nothing in this class hides it again.
      progressBar.setVisibility(View.VISIBLE);
   }

   @Override
   public final void onResume() {
      // The request runs on every resume, so returning to this screen fetches the data again.
      super.onResume();
      Pair[] params = new Pair[2];
      params[0] = new Pair("token_client", "YOUR_CLIENT_TOKEN");
      params[1] = new Pair("idp", idPayment);
      List param = CollectionsKt.listOf(params);
      Request request = Fuel.INSTANCE.post("https://api.example/app/index.php/loand/appCurrentloand", param);
      System.out.println(request);
      request.response(new PaymentResponseHandler(this, 0));
   }
}
