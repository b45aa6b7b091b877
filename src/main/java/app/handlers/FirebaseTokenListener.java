/*
 * Receives the result of a token-fetch task and stores the token string under the firebase_token
 * preference key. Mode 0 saves the token and logs the outcome. Mode 1 also sets the static
 * MainActivity.firebaseToken and logs nothing. Any other mode does the same as mode 1 but logs
 * both success and failure.
 */
package app.handlers;

import android.content.SharedPreferences;
import android.util.Log;

import com.tordetra.tucomodin.DashboardActivity;
import com.tordetra.tucomodin.MainActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;

public final class FirebaseTokenListener implements OnCompleteListener {
    public final int mode;
    public final SharedPreferences preferences;

    public FirebaseTokenListener(SharedPreferences preferences, int mode) {
        this.mode = mode;
        this.preferences = preferences;
    }

    @Override
    public final void onComplete(Task task) {

        switch (mode) {
            case 0:

                if (task.isSuccessful()) {
                    // The task result is cast to String, so a result of any other type throws
                    // here.
                    String token = (String) task.getResult();
                    Log.d("DashboardActivity", "Nuevo token: " + token);

                    SharedPreferences.Editor editor = preferences.edit();
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background.
                    editor.putString("firebase_token", token).apply();
                } else {
                    Log.w("DashboardActivity", "Error obteniendo el token", task.getException());
                }
                return;

            case 1:

                if (task.isSuccessful()) {
                    MainActivity.firebaseToken = (String) task.getResult();
                    // A failed task leaves both the static token and the stored token unchanged.
                    preferences.edit().putString("firebase_token", MainActivity.firebaseToken).apply();
                }
                return;

            default:
                String userId = MainActivity.userId;

                if (task.isSuccessful()) {
                    MainActivity.firebaseToken = (String) task.getResult();
                    Log.d("MainActivity", "Token actualizado: " + MainActivity.firebaseToken);

                    preferences.edit().putString("firebase_token", MainActivity.firebaseToken).apply();
                } else {
                    Log.w("MainActivity", "Error al obtener el token", task.getException());
                }
                return;
        }
    }
}
