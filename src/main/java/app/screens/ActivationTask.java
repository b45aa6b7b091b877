/*
 * Runs one of two jobs for MainFragment, chosen by kind. Kind 0 asks the fragment's device proxy
 * to activate with the activator code, then maps the returned code to a message shown through the
 * fragment's showError. Any other kind writes the activator text into txtBind and posts a bind
 * request, whose answer goes to ProfileResponseHandler kind 1. ProfileResponseHandler kind 0
 * starts the kind 0 task on a new Thread, so the proxy call runs away from the thread that
 * delivered the order response.
 */
package app.screens;

import android.os.RemoteException;
import android.util.Log;
import android.widget.TextView;

import com.tordetra.tucomodin.MainActivity;

import java.util.List;

import kotlin.collections.CollectionsKt;
import app.work.ActionRunnable;
import dpc.IReiltikProxy;
import dpc.ReiltikProxyStub;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import com.github.kittinunf.fuel.core.Request;
import com.github.kittinunf.fuel.Fuel;

public final class ActivationTask implements Runnable {

    /**
     * Picks the branch in run: 0 activates, and every other value binds.
     */
    public final int kind;
    public final MainFragment fragment;
    /**
     * In kind 0 this is the activation code taken from the order response; in other kinds it is
     * both the text shown in txtBind and the msg field sent to the server.
     */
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

                // A null proxy only logs a warning, and no message reaches the user.
                final IReiltikProxy localReiltikProxy = fragment.proxy;
                if (localReiltikProxy != null) {
                    try {
                        int resultCode = ((ReiltikProxyStub)localReiltikProxy).activateDevice(activatorCode);
                        final String message2 = "resultCode -> " + resultCode;
                        Log.d("MainActivity", message2);
                        // The result code picks the message. 0 reports success, 1001 and 1003
                        // share the connection text, and any code not listed here, e.g. 2000,
                        // falls to the server-error text.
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
                        // This runs on a worker thread, so the exception is handed to the UI
                        // thread inside an ActionRunnable of kind 19 instead of touching views
                        // here.
                        fragment.requireActivity().runOnUiThread(new ActionRunnable(fragment, 19, exception));
                    }
                } else {
                    Log.w("MainActivity", "Proxy not available.");
                }
                return;

            // Shows the message and sends the bind request
            default:
                TextView txtBind = fragment.txtBind;
                // Kotlin lateinit check: an unset txtBind throws
                // UninitializedPropertyAccessException rather than a plain NullPointerException.
                if (txtBind == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("txtBind");
                }
                txtBind.setText(activator);

                // Form fields of the bind request: the static user id, a fixed type 2, the
                // activator text as msg, and the fragment's order id set earlier by
                // ProfileResponseHandler kind 0.
                List params = CollectionsKt.listOf(new Pair[]{
                        new Pair("iu", MainActivity.userId),
                        new Pair("type", 2),
                        new Pair("msg", activator),
                        new Pair("ido", fragment.idOrder)
                });

                System.out.println("Parametros -> " + params);

                Request request2 = Fuel.INSTANCE.post("https://backend.example/app/index.php/bloq/bind", params);
                System.out.println(request2);

                // Sent asynchronously. ProfileResponseHandler kind 1 only prints the answer, or
                // writes an error text into txtBind when no body arrives.
                request2.response(new ProfileResponseHandler(fragment, 1));
        }
    }
}
