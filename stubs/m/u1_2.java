// Stand-in for zxing-android-embedded IntentResult (shrunk, R8-merged m.u1_2): m = the scanned contents.
// The other parts of the result are not kept: nothing reads them.
package m;

import android.content.Intent;

public class u1_2 {
    public final String m;

    public u1_2(String contents, String formatName, byte[] rawBytes, Integer orientation,
            String errorCorrectionLevel, String barcodeImagePath, Intent originalIntent, int classId) {
        m = contents;
    }
}
