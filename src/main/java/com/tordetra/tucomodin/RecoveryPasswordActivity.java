package com.tordetra.tucomodin;

import app.handlers.BackOrRecoveryClickListener;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.D1_2;
import com.google.android.material.textfield.TextInputEditText;

import h.g_2;

/**
 * Screen to request a password reset by email.
 */
public final class RecoveryPasswordActivity extends g_2 {
   public TextInputEditText emailInput;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      D1_2.q(getWindow(), false);
      setContentView(R.layout.activity_recovery_password);
      emailInput = (TextInputEditText) findViewById(R.id.txtRecoveryEmail);
      findViewById(R.id.btnRecover).setOnClickListener(new BackOrRecoveryClickListener(5, this));
   }
}
