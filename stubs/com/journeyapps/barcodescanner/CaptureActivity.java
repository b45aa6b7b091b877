// Stand-in for com.journeyapps.barcodescanner.CaptureActivity (zxing-android-embedded): there is no camera
// decoder here, so the screen only says so. The scan result (RESULT_OK with "SCAN_RESULT") is handed back
// by the caller; back finishes with RESULT_CANCELED.
package com.journeyapps.barcodescanner;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class CaptureActivity extends Activity {
    public CaptureActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setText("El escáner de QR no está disponible aquí.");
        setContentView(message);
    }
}
