package app.screens;

import android.os.RemoteException;
import android.util.Log;
import android.widget.TextView;

import com.tordetra.tucomodin.MainActivity;

import java.util.List;

import E0.UiRunnable;
import g4.IReiltikProxy;
import g4.ReiltikProxyStub;
import i4.NameValuePair;
import app.response.ParamUtils;
import v4.Checks;
import x1.HttpClient;
import z1.HttpRequest;

public final class ActivationTask implements Runnable {

    public final int kind;
    public final MainFragment fragment;
    public final String activator;

    public ActivationTask(MainFragment fragment, String activador, int i) {
        this.kind = i;
        this.fragment = fragment;
        this.activator = activador;
    }

    @Override
    public final void run() {
        switch(kind) {
            // Activates the device through the proxy and reports the result code
            case 0:
                String activatorCode = activator;

                final MainFragment fragment = this.fragment;
                final IReiltikProxy localReiltikProxy = fragment.reiltikProxy;
                if (localReiltikProxy != null) {
                    try {
                        int resultCode = ((ReiltikProxyStub)localReiltikProxy).activate(activatorCode);
                        final String message2 = "resultCode -> " + resultCode;
                        Log.d("MainActivity", message2);
                        switch(resultCode) {
                            case 0:
                                fragment.showError("Vinculación Exitosa. Código: " + resultCode);
                                break;
                            case 1001:
                            case 1003:
                                fragment.showError("Error de Conexión. Código:" + resultCode);
                                break;
                            case 1009:
                                fragment.showError("Dispositivo Previamente Activado. Código:" + resultCode);
                                break;
                            case 10001:
                                fragment.showError("Orden Inválida. Código:" + resultCode);
                                break;
                            case 10004:
                                fragment.showError("Datos del Dispositivo Incorrectos. Código:" + resultCode);
                                break;
                            case 10010:
                                fragment.showError("Dispositivo en Otra Orden. Código:" + resultCode);
                                break;
                            default:
                                fragment.showError("Error de Servidor. Código:" + resultCode);
                        }
                    } catch (RemoteException exception) {
                        final String message3 = "Exception to activate device -> ";
                        Log.e("MainActivity", message3, exception);
                        fragment.requireActivity().runOnUiThread(new UiRunnable(fragment, 19, exception));
                    }
                } else {
                    Log.w("MainActivity", "Proxy not available.");
                }
                return;

            // Shows the message and sends the bind request
            default:
                MainFragment fragment2 = this.fragment;
                TextView txtBind = fragment2.txtBind;
                if (txtBind == null) {
                    Checks.throwUninitialized("txtBind");
                }
                txtBind.setText(activator);

                List params = ParamUtils.toList(new NameValuePair[]{
                        new NameValuePair("iu", MainActivity.userId),
                        new NameValuePair("type", 2),
                        new NameValuePair("msg", activator),
                        new NameValuePair("ido", fragment2.idOrder)
                });

                System.out.println("Parametros -> " + params);

                HttpRequest request2 = HttpClient.INSTANCE.request("https://backend.example/app/index.php/bloq/bind", params);
                System.out.println((Object) request2);

                request2.enqueue(new ProfileResponseHandler(fragment2, 1));
        }
    }
}
