// Stand-in for zxing-android-embedded IntentIntegrator: the settings of a scan. The caller builds and starts the
// scan intent itself.
package com.google.zxing.integration.android;

import android.app.Activity;

import java.util.Collection;
import java.util.HashMap;
import androidx.fragment.app.Fragment;

public class IntentIntegrator {
    public final Activity activity;
    public Fragment fragment;
    public final HashMap<String, Object> moreExtras = new HashMap<>();
    public Collection<String> desiredBarcodeFormats;
    public Class<?> captureActivity;
    public int requestCode = 49374;

    public IntentIntegrator(Activity activity) {
        this.activity = activity;
    }
}
