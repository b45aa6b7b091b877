/*
 * A single function object whose invoke() works as a network-status listener, a Fuel upload part
 * factory, or a handler for upload responses, depending on kind. The untyped fields first and
 * second carry whatever each kind needs, and every branch casts them and the argument to fixed
 * types, so callers must pair kind with matching values or invoke() throws ClassCastException.
 * Response handling acts on the owning screen directly: it hides progress, shows toasts or
 * snackbars, navigates, and deletes the uploaded file on success. Every branch returns Unit except
 * the part factory, which returns a FileDataPart.
 */
package app.handlers

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.Toast

import app.screens.HomeFragment
import app.screens.MainFragment

import com.tordetra.tucomodin.DashboardActivity
import com.tordetra.tucomodin.ProccessPaymentActivity

import java.io.File

import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.FileDataPart
import com.github.kittinunf.result.Result

/**
 * Callback compartido; el comportamiento depende de kind:
 *              0 procesa la respuesta de la subida de un pago.
 *              1 crea la parte de archivo de una subida.
 *              2 reacciona a un cambio en la conexión a Internet.
 *              cualquier otro valor procesa la respuesta de la subida de una imagen.
 */
class ResultCallback(val second: Any?, val kind: Int, val first: Any?) : (Any) -> Any {

    /**
     * Fixes kind to 1 and swaps the argument order into the primary constructor, so the file lands
     * in first and the string in second; invoke() passes both to FileDataPart.
     */
    constructor(first: File, second: String) : this(second, 1, first)


    override fun invoke(value : Any) : Any {
        if (kind == 2) {
            val live: Boolean = value as Boolean
            second as HomeFragment
            if (live) {
                val connectivityManager =
                    (first as Context).getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = connectivityManager.activeNetwork
                if (activeNetwork != null) {
                    val networkCapabilities =
                        connectivityManager.getNetworkCapabilities(activeNetwork)
                    if (networkCapabilities != null && (networkCapabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_WIFI
                        ) ||     // Wi-Fi
                                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || // Datos móviles
                                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) // Ethernet
                                )
                    ) {
                        // hasLoaded acts as a "was offline" flag: an offline call sets it, and the
                        // next online call refreshes once through onResume() and clears it. For
                        // example, the sequence offline, online, online gives one "no connection"
                        // message and one refresh, and the last call does nothing.
                        if (second.hasLoaded) {
                            second.showMessage("Conexión restablecida, actualizando datos...")
                            second.onResume()
                            second.hasLoaded = false
                        }
                        return Unit
                    }
                }
            }
            // Reached when live is false, when there is no active network, or when the network has
            // none of the Wi-Fi, cellular or Ethernet transports.
            second.showMessage("Sin conexión a Internet")
            second.hasLoaded = true
            return Unit

        } else if (kind == 1) {
            // The Request is only cast to check its type; the part is built from first and second
            // alone.
            value as Request
            var ismessage = second as String
            return FileDataPart(first as File, ismessage)
        } else {
            val result : Result<*, *> = value as Result<*, *>
            // Data holds the response bytes on success and error holds the FuelError on failure.
            val data : ByteArray? = result.component1() as ByteArray?
            val error : FuelError? = result.component2() as FuelError?
            return if(kind == 0){

                if(data != null) {
                    // Strips every square bracket, so a body of [1] compares as "1". Any other
                    // text counts as failure, including [0] and an empty array, which becomes "".
                    var response : String = String(data, Charsets.UTF_8).replace("[", "").replace("]", "")

                    println("RESPUESTA FINAL -> $response")

                    var toastMessage = ""

                    (second as ProccessPaymentActivity).apply {
                        pBUploadPayment.visibility = View.GONE

                        if (response == "1") {
                            (first as File).delete()
                            val intent = Intent(this, DashboardActivity::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            startActivity(intent)
                            toastMessage = "Gracias por su pago, en revisión."
                        }else{
                            toastMessage = "Error subiendo el pago, intente nuevamente."
                        }
                        Toast.makeText(this, toastMessage, Toast.LENGTH_SHORT).show()
                    }

                } else{
                    (second as ProccessPaymentActivity).apply {
                        pBUploadPayment.visibility = View.GONE
                        Toast.makeText(this, "Por favor verifique su conexión", Toast.LENGTH_SHORT).show()
                    }

                }

                Unit
            } else {
                // Unlike kind 0, this branch decides on error rather than on data, and it deletes
                // the local file only when no error is reported.
                if (error != null) {
                    (second as MainFragment).apply {
                        view?.let {
                            // The snackbar needs the fragment's view, so nothing is shown if the
                            // fragment has no view at that moment.
                            val m = com.google.android.material.snackbar.Snackbar.make(it, "Error al enviar la imagen, inténtelo más tarde", 0)
                            m.show()
                        }
                    }
                } else{
                    (first as File).delete()
                    println("SE HA SUBIDO LA IMAGEN")
                    (second as MainFragment).onImageUploaded()
                }
                Unit
            }
        }
    }

}
