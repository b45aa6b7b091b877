/*
 * Lets the user edit birth date, password and sex. The form is prefilled from MainActivity's
 * static session fields, a text watcher is attached to the birth date, and the update and cancel
 * buttons go to one listener class told apart by mode.
 */
package com.tordetra.tucomodin;

import app.handlers.BirthDateWatcher;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.core.view.WindowCompat;
import com.google.android.material.textfield.TextInputEditText;

import androidx.appcompat.app.AppCompatActivity;

import app.handlers.EditProfileClickListener;

public final class EditProfileActivity extends AppCompatActivity {
   public TextInputEditText birthdayInput;
   public TextInputEditText passwordInput;
   public Spinner sexSpinner;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
      setContentView(R.layout.activity_edit_profile);
      birthdayInput = (TextInputEditText) findViewById(R.id.txtInputBirthday);
      passwordInput = (TextInputEditText) findViewById(R.id.txtInputPassword);
      sexSpinner = (Spinner) findViewById(R.id.spSex);
      Button update = (Button) findViewById(R.id.btnUpdate);
      Button cancel = (Button) findViewById(R.id.btnCancel);
      birthdayInput.setText(MainActivity.birthday);
      passwordInput.setText(MainActivity.password);
      String[] sexes = {"SELECCIONE EL SEXO", "MASCULINO", "FEMENINO"};
      ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, sexes);
      adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      sexSpinner.setAdapter(adapter);
      // MainActivity.sex must be a numeric string that matches an index in sexes. For example, "2"
      // selects FEMENINO, while the initial empty string makes parseInt throw
      // NumberFormatException.
      sexSpinner.setSelection(Integer.parseInt(MainActivity.sex));
      birthdayInput.addTextChangedListener(new BirthDateWatcher(this, 2));
      // Mode 0 goes to the update button and mode 1 to cancel; both receive this activity to read
      // its inputs.
      update.setOnClickListener(new EditProfileClickListener(this, 0));
      cancel.setOnClickListener(new EditProfileClickListener(this, 1));
   }
}
