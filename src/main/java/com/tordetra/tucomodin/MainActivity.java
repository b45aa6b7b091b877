/*
 * Serves as the login screen and holds the app's session in static fields that other activities
 * read. onCreate wires the buttons, asks for notification and camera permission, and tries to send
 * the push token. On first launch it empties the local user table. If a stored user row exists, it
 * loads the session from it and moves straight to DashboardActivity. sendPushToken posts the user
 * id and token only when both are already known.
 */
package com.tordetra.tucomodin;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.view.WindowCompat;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.messaging.FirebaseMessaging;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.collections.CollectionsKt;

import java.util.List;

import app.handlers.FirebaseTokenListener;
import app.handlers.MainClickListener;
import app.handlers.TokenResponseHandler;

import app.data.UserDbHelper;
import kotlin.Pair;
import com.github.kittinunf.fuel.Fuel;
import com.google.firebase.FirebaseApp;

public final class MainActivity extends AppCompatActivity {
   /**
    * Process-wide session values, empty until set. DashboardActivity reads userId and
    * firebaseToken, and EditProfileActivity reads birthday, password and sex.
    */
   public static String userId = "";
   public static String username = "";
   public static String password = "";
   public static String name = "";
   public static String lastname = "";
   public static String userStatus = "";
   public static String firebaseToken = "";
   public static String birthday = "";
   public static String sex = "";
   public static String companyName = "";
   public TextInputEditText usernameInput;
   public TextInputEditText passwordInput;
   public UserDbHelper dbHelper;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
      setContentView(R.layout.activity_main);
      usernameInput = (TextInputEditText) findViewById(R.id.edtEmail);
      passwordInput = (TextInputEditText) findViewById(R.id.edtPassword);
      View linkText = findViewById(R.id.txtRecoverPassword);
      View txtPrivacy = findViewById(R.id.txtPrivacy);
      View btnCreateAccount = findViewById(R.id.btnCreateAccount);
      View btnLogin = findViewById(R.id.btnLogin);
      // All four clickable views share MainClickListener and are told apart by the mode number, 0
      // to 3.
      btnLogin.setOnClickListener(new MainClickListener(this, 0));
      // Without notification access, camera permission is asked in the same prompt.
      if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_DENIED) {
         ActivityCompat.requestPermissions(this, new String[]{"android.permission.POST_NOTIFICATIONS", "android.permission.CAMERA"}, 1);
      }

      linkText.setOnClickListener(new MainClickListener(this, 1));
      btnCreateAccount.setOnClickListener(new MainClickListener(this, 2));
      txtPrivacy.setOnClickListener(new MainClickListener(this, 3));
      // On a fresh process userId is still empty here, because the stored user is read only
      // further down, so the post inside is skipped.
      sendPushToken();
      dbHelper = new UserDbHelper(this);
      SharedPreferences sharedPreferences = getSharedPreferences("MyPrefsFile", 0);
      // The flag defaults to true when it is absent. It is written false before the table is
      // cleared, so the delete happens once per install of this preference.
      if (sharedPreferences.getBoolean("my_first_time", true)) {
         System.out.println("::::PRIMERA VEZ::::");
         sharedPreferences.edit().putBoolean("my_first_time", false).apply();
         dbHelper.getWritableDatabase().execSQL("DELETE FROM tc_users");
      }

      // Only the first row is used. Setting userId, username, name and userStatus, then opening
      // the dashboard and finishing, skips the login form; the other static fields keep their
      // previous values.
      Cursor cursor = dbHelper.getReadableDatabase().rawQuery("SELECT * FROM tc_users", null);
      if (cursor != null) {
         int count = cursor.getCount();
         System.out.println("cantity DE BASE DE DATOS -> " + count);
         if (count > 0) {
            cursor.moveToFirst();
            userId = cursor.getString(cursor.getColumnIndexOrThrow("iduser"));
            username = cursor.getString(cursor.getColumnIndexOrThrow("username"));
            name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
            userStatus = cursor.getString(cursor.getColumnIndexOrThrow("statususer"));
            startActivity(new Intent(this, DashboardActivity.class));
            finish();
         }
      }

      // The cursor is closed even after the dashboard has been started.
      if (cursor != null) {
         cursor.close();
      }
   }

   @Override
   public final void onNewIntent(Intent intent) {
      super.onNewIntent(intent);
   }

   public final void sendPushToken() {
      SharedPreferences sharedPreferences = getSharedPreferences("AppPrefs", 0);
      sharedPreferences.getString("firebase_token", "No disponible");
      // Logs only whether a token is known, never its value.
      Log.d("MainActivity", "Token Firebase recuperado: " + (firebaseToken.length() > 0 ? "[oculto]" : ""));
      FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new FirebaseTokenListener(sharedPreferences, 2));
      FirebaseApp.initializeApp(this);
      // Both values must be non-empty. The token request above completes asynchronously and is not
      // awaited here.
      if (userId.length() > 0 && firebaseToken.length() > 0) {
         Pair[] params = new Pair[2];
         params[0] = new Pair("i", userId);
         params[1] = new Pair("t", firebaseToken);
         List param = CollectionsKt.listOf(params);
         System.out.println("Respyesta == [oculto]");
         Fuel.INSTANCE.post("https://api.example/app/index.php/notification/token", param).response(new TokenResponseHandler(1));
      }
   }
}
