/*
 * Binds to a proxy service in another package and, in the same onCreateView call, launches a QR
 * scanner. The scanned text is shown in codeQR and passed to the proxy's activateDevice, whose
 * result code picks a Spanish toast. The binding goes through a ProxyServiceConnection of type 1,
 * which writes proxy asynchronously, so activate succeeds only once the service has connected. The
 * scan is started with startActivityForResult on this fragment, so its result comes back to
 * onActivityResult here, and onDestroyView unbinds the same connection object.
 */
package app.screens;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.tordetra.tucomodin.CaptureActivity;
import com.tordetra.tucomodin.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dpc.IReiltikProxy;
import dpc.ReiltikProxyStub;
import com.google.zxing.integration.android.IntentResult;
import androidx.fragment.app.Fragment;
import com.google.zxing.integration.android.IntentIntegrator;

public final class ScannerFragment extends Fragment {
    /**
     * Created with the fragment so the very same object is passed to bindService and
     * unbindService; type 1 makes it write this fragment's proxy.
     */
    public final ProxyServiceConnection serviceConnection = new ProxyServiceConnection(1, this);
    /**
     * Assigned in onCreateView before the scan starts, so it is set by the time onActivityResult
     * writes the scanned text into it.
     */
    public TextView codeQR;
    /**
     * Written only by serviceConnection: non-null after connect, null before it, after disconnect
     * or for a null binder.
     */
    public IReiltikProxy proxy;

    /**
     * Maps the code returned by activateDevice to a toast; for example 1003 shares the
     * connection-error text with 1001, and any unlisted code such as 5 shows the server-error
     * text.
     */
    public final void activate(String code) {
        if (this.proxy != null) {
            try {
                int resultCode = ((ReiltikProxyStub) this.proxy).activateDevice(code);
                Log.d("MainActivity", "resultCode -> " + resultCode);
                switch (resultCode) {
                    case 0:
                        showMessage("Vinculación exitosa -> + " + resultCode);
                        return;
                    case 1001:
                    case 1003:
                        showMessage("Error de conexión -> + " + resultCode);
                        return;
                    case 1009:
                        showMessage("Dispositivo previamente activado -> + " + resultCode);
                        return;
                    case 10001:
                        showMessage("Orden inválida -> + " + resultCode);
                        return;
                    case 10004:
                        showMessage("Datos del dispositivo incorrectos -> + " + resultCode);
                        return;
                    case 10010:
                        showMessage("Dispositivo en otra orden -> + " + resultCode);
                        return;
                    default:
                        showMessage("Error de servidor -> + " + resultCode);
                        return;
                }
            } catch (RemoteException e) {
                Log.e("MainActivity", "Exception to activate device -> ", e);
                Toast.makeText(requireContext(), "Excepción -> " + e, Toast.LENGTH_SHORT).show();
            }
        } else {
            // Reached when the scan finishes before the service connected, after it disconnected,
            // or when the binding failed.
            Log.w("MainActivity", "Proxy not available.");
            Toast.makeText(requireContext(), "Proxy no disponible", Toast.LENGTH_SHORT).show();
        }
    }

    public final void showMessage(String msg) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show();
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        IntentResult result;
        // 49374 is the request code used when the scanner was started
        if (requestCode == 49374) {
            // Only result code -1 reads the extras; any other code keeps null contents, which
            // leads to the cancel toast below.
            if (resultCode == -1) {
                String contents = intent.getStringExtra("SCAN_RESULT");
                String formatName = intent.getStringExtra("SCAN_RESULT_FORMAT");
                byte[] rawBytes = intent.getByteArrayExtra("SCAN_RESULT_BYTES");
                // Integer.MIN_VALUE marks a missing orientation extra, so an absent orientation
                // becomes null instead of a number.
                int orientationExtra = intent.getIntExtra("SCAN_RESULT_ORIENTATION", Integer.MIN_VALUE);
                Integer orientation = orientationExtra == Integer.MIN_VALUE ? null : Integer.valueOf(orientationExtra);
                String errorCorrectionLevel = intent.getStringExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL");
                String barcodeImagePath = intent.getStringExtra("SCAN_RESULT_IMAGE_PATH");
                result = new IntentResult(contents, formatName, rawBytes, orientation, errorCorrectionLevel, barcodeImagePath,
                        intent, 4);
            } else {
                result = new IntentResult(null, null, null, null, null, null, intent, 4);
            }
        } else {
            result = null;
        }
        String scanned = result.contents;
        try {
            // The inner catch reports failures while showing or activating the code as Error 1;
            // the outer catch reports anything else as Error 2.
            if (scanned != null) {
                try {
                    TextView textView = this.codeQR;
                    textView.setText("QRScanner  Código escaneado: \n" + scanned);
                    activate(scanned);
                } catch (Exception e) {
                    Toast.makeText(requireContext(), "Error 1 -> " + e, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(requireContext(), "Escaneo Cancelado", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(requireContext(), "Error 2 -> " + e, Toast.LENGTH_SHORT).show();
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflated without attaching to container; the fragment manager adds the returned view
        // itself.
        View root = inflater.inflate(R.layout.fragment_scanner, container, false);
        Intent intent = new Intent();

        // An explicit component names the service in another package; bindService returns false
        // when it cannot be found or bound.
        intent.setComponent(new ComponentName("com.reiltik.mdm", "com.reiltik.mdm.services.ReiltikProxyService"));
        // BIND_AUTO_CREATE starts the service if needed, but the connection callback arrives
        // later, so proxy is still null when this method returns.
        if(!requireContext().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)){
            Log.e("MainActivity", "Failed to bind to Reiltik service");
            Toast.makeText(requireContext(), "Dispositivo no compatible",Toast.LENGTH_LONG).show();
            Log.e("MainActivity", "Dispositivo no compatible");
        }else{
            Log.e("MainActivity", "Dispositivo verificado");
        }


        codeQR = root.findViewById(R.id.codeQR);
        // The integrator only holds settings here; the scan intent it would build is assembled by
        // hand below from its fields.
        IntentIntegrator integrator = new IntentIntegrator(getActivity());
        integrator.fragment = this;
        // Restricts scanning to QR codes; the list is later joined with commas into SCAN_FORMATS,
        // so this single entry becomes exactly QR_CODE.
        integrator.desiredBarcodeFormats = Arrays.asList("QR_CODE");
        HashMap extras = integrator.moreExtras;
        extras.put("PROMPT_MESSAGE", "Escanear QR");
        extras.put("SCAN_CAMERA_ID", 0);
        // Set to this app's CaptureActivity, so the fallback to the library's CaptureActivity
        // below is not taken.
        integrator.captureActivity = CaptureActivity.class;
        extras.put("BEEP_ENABLED", Boolean.TRUE);
        extras.put("SCAN_ORIENTATION_LOCKED", Boolean.FALSE);
        extras.put("BARCODE_IMAGE_ENABLED", Boolean.TRUE);
        if (integrator.captureActivity == null) {
            integrator.captureActivity = com.journeyapps.barcodescanner.CaptureActivity.class;
        }
        Class captureClass = integrator.captureActivity;
        Activity activity = integrator.activity;
        Intent scanIntent = new Intent(activity, captureClass);
        scanIntent.setAction("com.google.zxing.client.android.SCAN");
        if (integrator.desiredBarcodeFormats != null) {
            StringBuilder builder = new StringBuilder();
            for (String format : (List<String>) integrator.desiredBarcodeFormats) {
                if (builder.length() > 0) {
                    builder.append(',');
                }
                builder.append(format);
            }
            scanIntent.putExtra("SCAN_FORMATS", builder.toString());
        }
        scanIntent.addFlags(67108864);
        scanIntent.addFlags(524288);
        // Copies each extra with the putExtra overload for its runtime type, so the receiver reads
        // BEEP_ENABLED as a boolean and SCAN_CAMERA_ID as an int.
        for (Map.Entry entry : (Set<Map.Entry>) extras.entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            if (value instanceof Integer) {
                scanIntent.putExtra(key, (Integer) value);
                continue;
            }
            if (value instanceof Long) {
                scanIntent.putExtra(key, (Long) value);
                continue;
            }
            if (value instanceof Boolean) {
                scanIntent.putExtra(key, (Boolean) value);
                continue;
            }
            if (value instanceof Double) {
                scanIntent.putExtra(key, (Double) value);
                continue;
            }
            if (value instanceof Float) {
                scanIntent.putExtra(key, (Float) value);
                continue;
            }
            if (value instanceof Bundle) {
                scanIntent.putExtra(key, (Bundle) value);
                continue;
            }
            if (value instanceof int[]) {
                scanIntent.putExtra(key, (int[]) value);
                continue;
            }
            if (value instanceof long[]) {
                scanIntent.putExtra(key, (long[]) value);
                continue;
            }
            if (value instanceof boolean[]) {
                scanIntent.putExtra(key, (boolean[]) value);
                continue;
            }
            if (value instanceof double[]) {
                scanIntent.putExtra(key, (double[]) value);
                continue;
            }
            if (value instanceof float[]) {
                scanIntent.putExtra(key, (float[]) value);
                continue;
            }
            if (value instanceof String[]) {
                scanIntent.putExtra(key, (String[]) value);
                continue;
            }
            // Any type not matched above, such as the String PROMPT_MESSAGE, is stored as its
            // toString() text; a null value would throw here.
            scanIntent.putExtra(key, value.toString());
        }
        Fragment baseFragment = integrator.fragment;
        // This code must equal 49374, the one onActivityResult checks, for the scan result to be
        // read.
        int scanRequestCode = integrator.requestCode;
        // Starting through the fragment routes the result back to this fragment's onActivityResult(); otherwise
        // the activity receives it.
        if (baseFragment != null) {
            baseFragment.startActivityForResult(scanIntent, scanRequestCode);
            return root;
        }
        activity.startActivityForResult(scanIntent, scanRequestCode);
        return root;
    }

    @Override
    public final void onDestroyView() {
        // Unbinding uses requireContext(), so it must run while the fragment is still attached to
        // its context.
        super.onDestroyView();
        // The binding made with the view is released with it, whether or not it succeeded.
        requireContext().unbindService(serviceConnection);
    }
}
