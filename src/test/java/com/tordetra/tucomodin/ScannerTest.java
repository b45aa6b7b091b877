/*
 * Opens the dashboard's scanner tab through ProfileTest.openTab, captures the scan activity it
 * starts for a result, and feeds results back to read the toast that follows.
 * ReiltikProxyService.resultCode is a static that sets the activation answer. It is shared across
 * tests, so resetService sets it back to 1003 after each one.
 */
package com.tordetra.tucomodin;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.reiltik.mdm.services.ReiltikProxyService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.screens.ScannerFragment;

@RunWith(RobolectricTestRunner.class)
public class ScannerTest extends AppTest {
    private DashboardActivity dashboard;
    private IntentForResult scan;

    /**
     * mdmService tells openTab whether the proxy service is present. Idling the main looper lets
     * the fragment start the scan before the request is read.
     */
    private void openScanner(boolean mdmService) {
        dashboard = ProfileTest.openTab("1", R.id.nav_scanner, mdmService);
        ShadowLooper.idleMainLooper();
        scan = Shadows.shadowOf(dashboard).getNextStartedActivityForResult();
    }

    /**
     * The result goes to the dashboard, since the scan request was started from it.
     */
    private String scanned(int resultCode, Intent result) {
        Shadows.shadowOf(dashboard).receiveResult(scan.intent, resultCode, result);
        return ShadowToast.getTextOfLatestToast();
    }

    @After
    public void resetService() {
        ReiltikProxyService.resultCode = 1003;
    }

    @Test
    public void scanStartsAtOnceAndScannedCodeActivatesDevice() {
        ReiltikProxyService.resultCode = 0;
        openScanner(true);
        assertEquals(49374, scan.requestCode);
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertEquals("QR_CODE", scan.intent.getStringExtra("SCAN_FORMATS"));

        String toast = scanned(Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "ORD-5001"));
        // The toast is the code's text, then ' -> + ', then the code, so code 0 gives this success
        // text.
        assertEquals("Vinculación exitosa -> + 0", toast);
        ScannerFragment scanner = (ScannerFragment) dashboard.currentFragment;
        assertEquals("QRScanner  Código escaneado: \nORD-5001", scanner.codeQR.getText().toString());
    }

    @Test
    public void everyResultCodeHasItsMessageAndCancelIsReported() {
        openScanner(true);
        for (String expected : new String[] {"1003 Error de conexión", "7 Error de servidor", "10001 Orden inválida",
                "1009 Dispositivo previamente activado", "10004 Datos del dispositivo incorrectos",
                "10010 Dispositivo en otra orden"}) {
            // Splitting at the first space gives the code and its text: '1009 Dispositivo
            // previamente activado' sets code 1009 and expects 'Dispositivo previamente activado
            // -> + 1009'.
            String[] codeAndText = expected.split(" ", 2);
            ReiltikProxyService.resultCode = Integer.parseInt(codeAndText[0]);
            assertEquals(codeAndText[1] + " -> + " + codeAndText[0],
                    scanned(Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "ORD-5001")));
        }
        // A cancelled scan carries no Intent and gives a toast without a code.
        assertEquals("Escaneo Cancelado", scanned(Activity.RESULT_CANCELED, null));
    }

    @Test
    public void withoutMdmServiceTheCodeCannotBeActivated() {
        openScanner(false);
        // Without the proxy, any scanned text gives this toast.
        assertEquals("Proxy no disponible", scanned(Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "X")));
    }
}
