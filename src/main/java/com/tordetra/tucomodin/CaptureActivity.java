/*
 * Reuses the journeyapps barcode scanner capture screen unchanged under this app's package.
 */
package com.tordetra.tucomodin;

public final class CaptureActivity extends com.journeyapps.barcodescanner.CaptureActivity {
}
