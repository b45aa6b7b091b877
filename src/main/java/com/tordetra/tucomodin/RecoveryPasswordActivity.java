/*
 * Password recovery screen. It keeps the email field and wires the recover button to
 * BackOrRecoveryClickListener with mode 5 and this activity.
 */
package com.tordetra.tucomodin;

import app.handlers.BackOrRecoveryClickListener;

import android.os.Bundle;

import androidx.core.view.WindowCompat;
import com.google.android.material.textfield.TextInputEditText;

import androidx.appcompat.app.AppCompatActivity;

public final class RecoveryPasswordActivity extends AppCompatActivity {
   public TextInputEditText emailInput;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
      setContentView(R.layout.activity_recovery_password);
      emailInput = (TextInputEditText) findViewById(R.id.txtRecoveryEmail);
      // The listener receives the activity, so it can read emailInput when the button is tapped.
      findViewById(R.id.btnRecover).setOnClickListener(new BackOrRecoveryClickListener(5, this));
   }
}
