// Stand-in for zxing-android-embedded IntentResult (R8 merged it with other classes, hence classId): contents is
// the scanned text. The other parts of the result are not kept: nothing reads them.
package com.google.zxing.integration.android;

import android.content.Intent;

public class IntentResult {
    public final String contents;

    public IntentResult(String contents, String formatName, byte[] rawBytes, Integer orientation,
            String errorCorrectionLevel, String barcodeImagePath, Intent originalIntent, int classId) {
        this.contents = contents;
    }
}
