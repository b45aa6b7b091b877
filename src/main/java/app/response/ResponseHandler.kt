/*
 * Routes the outcome of several Fuel HTTP requests to the screen that sent them, picking a branch
 * by the integer kind fixed at construction and casting target to that screen's type. Each
 * response branch reads the body bytes as UTF-8 text. A null body is treated as a connection
 * problem. Otherwise the branch parses JSON and fills views, stores the user in MainActivity's
 * static fields and a local database, or starts the next activity and finishes the current one.
 * Kind and target must match, since a wrong pair fails at the cast with a ClassCastException.
 */
package app.response

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import app.adapters.NotificationAdapter
import app.data.UserDbHelper
import app.handlers.DialogClickListener
import app.handlers.PaymentSelectedClickListener
import K4.JSONArray
import K4.JSONObject
import app.data.NotificationItem
import app.screens.NotificationFragment
import app.work.ActionRunnable as UiUpdate
import com.tordetra.tucomodin.CreateAccountActivity
import com.tordetra.tucomodin.DashboardActivity
import com.tordetra.tucomodin.EditProfileActivity
import com.tordetra.tucomodin.MainActivity
import com.tordetra.tucomodin.PaymentMethodActivity
import com.tordetra.tucomodin.PaymentSelectedActivity
import com.tordetra.tucomodin.ProccessPaymentActivity
import com.tordetra.tucomodin.R
import com.tordetra.tucomodin.RecoveryPasswordActivity
import com.tordetra.tucomodin.UploadFilesActivity
import com.google.android.material.snackbar.Snackbar
import com.github.kittinunf.fuel.core.FuelError

/**
 * Every response branch casts its argument to this type. component1() gives the body bytes on
 * success and null on failure, while component2() gives the FuelError on failure and null on
 * success.
 */
private typealias Result = com.github.kittinunf.result.Result<ByteArray, FuelError>

/**
 * Being a function type, an instance can be passed wherever an (Any?) -> Any? callback is
 * expected. Its only state is the two vals: kind chooses the branch and target is the object that
 * branch casts. Any kind other than 0 through 6 falls to the notification branch.
 */
class ResponseHandler(private val kind: Int, private val target: Any) : (Any?) -> Any? {

  // The when is an expression whose branch value is returned. Kind 0 returns a String, and every
  // response branch ends in Unit. Each branch shadows the parameter with a local of the same name,
  // cast to Result.
  override fun invoke(result: Any?): Any? = when (kind) {

    // Formats one element of a collection's string form; the collection itself is not expanded
    0 -> if (result === target) "(this Collection)" else result.toString()

    // Account registration response
    1 -> { val result = result as Result
        val response = result.component1()
        val meta = result.component2()
        val activity = target as CreateAccountActivity
        // Hidden before any outcome is checked, so the progress bar disappears on success, on a
        // server status and on a failed connection alike.
        activity.pBCreateAccont.visibility = View.GONE
        if (response != null) {
            // The enclosing square brackets are stripped so a one-element JSON array such as [{...}]
            // parses as a single object, and a bare status like [2] becomes "2". Brackets inside
            // string values stay.
            val json = String(response, Charsets.UTF_8).trim().removeSurrounding("[", "]")
            if (json.isNotEmpty()) {
                // Any text other than the status strings "2" to "10" is parsed as the user object.
                // For example, [{"iduser":"5",...}] becomes {"iduser":"5",...} after the bracket
                // stripping above, while [3] becomes "3" and shows the phone dialog.
                if (json != "2" && json != "3" && json != "4" && json != "5" && json != "6" && json != "7" && json != "8" && json != "9" && json != "10") {
                    val jsonObject = JSONObject(json.trim())
                    // getString throws JSONException when a key is missing, so all eight keys read
                    // here must be present before the user is saved or the next screen starts.
                    MainActivity.userId = jsonObject.getString("iduser")
                    MainActivity.username = jsonObject.getString("username")
                    MainActivity.password = jsonObject.getString("password")
                    MainActivity.name = jsonObject.getString("name")
                    MainActivity.lastname = jsonObject.getString("lastname")
                    MainActivity.userStatus = jsonObject.getString("active")
                    // The value is discarded, but the call still requires the idcompany key to
                    // exist.
                    jsonObject.getString("idcompany")
                    MainActivity.companyName = jsonObject.getString("companyname")

                    // Only id, username, name and status are handed to saveUser. The password and
                    // company name stay only in MainActivity's static fields.
                    val db = UserDbHelper(activity)
                    db.saveUser(MainActivity.userId, MainActivity.username, MainActivity.name, MainActivity.userStatus)

                    activity.pBCreateAccont.visibility = View.INVISIBLE
                    Snackbar.make(
                        activity.findViewById(android.R.id.content),
                        "Gracias, por favor suba su documentación",
                        Snackbar.LENGTH_LONG
                    ).show()
                    activity.startActivity(
                        Intent(
                            activity,
                            UploadFilesActivity::class.java
                        )
                    )
                    // Finishing after startActivity removes the registration form from the back
                    // stack, so pressing back from the upload screen does not return to it.
                    activity.finish()
                } else if (json == "2") {
                    // Each status from 2 to 10 maps to one dialog with its own title and message.
                    // Both buttons of every dialog use DialogClickListener(0).
                    val message = AlertDialog.Builder(activity)
                    message.setTitle("Correo registrado previamente")
                        .setMessage("Asegúrese de colocar su correo correctamente. En caso contrario inicie sesión.")
                        .setPositiveButton("De acuerdo", DialogClickListener(0))
                        .setNegativeButton("", DialogClickListener(0))
                        .show()
                } else if (json == "3") {
                    val message = AlertDialog.Builder(activity)
                    message.setTitle("Teléfono registrado previamente")
                        .setMessage("Asegúrese de colocar su teléfono correctamente. En caso contrario inicie sesión.")
                        .setPositiveButton("De acuerdo", DialogClickListener(0))
                        .setNegativeButton("", DialogClickListener(0))
                        .show()
                } else if (json == "4") {
                    val message = AlertDialog.Builder(activity)
                    message.setTitle("Cédula registrada previamente")
                        .setMessage("Asegúrese de colocar su cédula correctamente. En caso contrario inicie sesión.")
                        .setPositiveButton("De acuerdo", DialogClickListener(0))
                        .setNegativeButton("", DialogClickListener(0))
                        .show()
                } else if (json == "5") {
                    val message = AlertDialog.Builder(activity)
                    message.setTitle("RIF registrado previamente")
                        .setMessage("Asegúrese de colocar su RIF correctamente. En caso contrario inicie sesión.")
                        .setPositiveButton("De acuerdo", DialogClickListener(0))
                        .setNegativeButton("", DialogClickListener(0))
                        .show()
                } else if (json == "6") {
                    val message = AlertDialog.Builder(activity)
                    message.setTitle("Cédula registrada previamente")
                        .setMessage("Asegúrese de colocar su cédula asociada a la empresa correctamente. En caso contrario inicie sesión.")
                        .setPositiveButton("De acuerdo", DialogClickListener(0))
                        .setNegativeButton("", DialogClickListener(0))
                        .show()
                } else if (json == "7") {
                    val message = AlertDialog.Builder(activity)
                    message.setTitle("RIF registrada previamente")
                        .setMessage("Asegúrese de colocar su RIF personal asociado a la empresa correctamente. En caso contrario inicie sesión.")
                        .setPositiveButton("De acuerdo", DialogClickListener(0))
                        .setNegativeButton("", DialogClickListener(0))
                        .show()
                } else if (json == "8") {
                    val message = AlertDialog.Builder(activity)
                    message.setTitle("Email registrado previamente")
                        .setMessage("Asegúrese de colocar su email personal asociado a la empresa correctamente. En caso contrario inicie sesión.")
                        .setPositiveButton("De acuerdo", DialogClickListener(0))
                        .setNegativeButton("", DialogClickListener(0))
                        .show()
                } else if (json == "9") {
                    val message = AlertDialog.Builder(activity)
                    message.setTitle("Teléfono registrado previamente")
                        .setMessage("Asegúrese de colocar su teléfono personal asociado a la empresa correctamente. En caso contrario inicie sesión.")
                        .setPositiveButton("De acuerdo", DialogClickListener(0))
                        .setNegativeButton("", DialogClickListener(0))
                        .show()
                } else if (json == "10") {
                    val message = AlertDialog.Builder(activity)
                    message.setTitle("RIF Corporativo Inexistente")
                        .setMessage("Asegúrese de colocar el RIF Corporativo esté correcto, sin guiones ni espacios, este campo solo aplica si usted es un cliente asociado a una Empresa Corporativa de TU COMODIN, caso que no lo sea, por favor deje el campo RIF Corporativo en blanco")
                        .setPositiveButton("De acuerdo", DialogClickListener(0))
                        .setNegativeButton("", DialogClickListener(0))
                        .show()
                }
            } else {
                // Reached when stripping leaves nothing. For example, a body of "[]" trims to
                // "[]", and removeSurrounding turns it into "".
                Snackbar.make(
                    activity.findViewById(android.R.id.content),
                    "Registro no procesado intente más tarde",
                    Snackbar.LENGTH_LONG
                ).show()
            }
        } else {
            Snackbar.make(
                activity.findViewById(android.R.id.content),
                "Por favor verifique su conexión",
                Snackbar.LENGTH_LONG
            ).show()
        }
        Unit
      }

    // Profile update response
    2 -> { val result = result as Result
        val response = result.component1()
        val meta = result.component2()
        val activity = target as EditProfileActivity
        if (response != null) {
            // Unlike removeSurrounding, replace deletes every bracket anywhere in the text. Any
            // non-empty remainder counts as success: "[]" gives the retry toast, while "[0]"
            // becomes "0" and closes the screen.
            val json = String(response, Charsets.UTF_8).replace("[", "").replace("]", "")
            println("RESPUESTA UPDATE PERFIL -> $json")
            if (json.isNotEmpty()) {
                Toast.makeText(activity, "Perfil actualizado con éxito", Toast.LENGTH_SHORT).show()
                // Closing the activity returns the user to whichever screen opened the editor.
                activity.finish()
            } else {
                Toast.makeText(activity, "Por favor intente nuevamente", Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(activity, "Por favor verifique su conexión", Toast.LENGTH_SHORT).show()
        }
        Unit
      }

    // Login response
    3 -> { val result = result as Result
        val response = result.component1()
        val meta = result.component2()
        val activity = target as MainActivity
        if (response != null) {
            // Same stripping as registration, so a one-element array [{...}] becomes a single
            // object. An empty array becomes "" and takes the else path below.
            val json = String(response, Charsets.UTF_8).trim().removeSurrounding("[", "]")
            if (json.isNotEmpty()) {
                // Parsing and every step that follows share one catch, so a missing field or a
                // failed save or start shows the wrong-credentials message.
                try {
                    val jsonObject = JSONObject(json.trim())
                    MainActivity.userId = jsonObject.getString("iduser")
                    MainActivity.username = jsonObject.getString("username")
                    MainActivity.password = jsonObject.getString("password")
                    MainActivity.name = jsonObject.getString("name")
                    MainActivity.lastname = jsonObject.getString("lastname")
                    MainActivity.userStatus = jsonObject.getString("active")
                    jsonObject.getString("idcompany")
                    MainActivity.companyName = jsonObject.getString("companyname")

                    // The input method service is looked up from the activity, and hiding the
                    // keyboard uses the focused view's window token.
                    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // isAcceptingText can be true while nothing has focus; then there is no
                    // keyboard window to hide.
                    if (imm.isAcceptingText) {
                        val imv = activity.currentFocus
                        if (imv != null) imm.hideSoftInputFromWindow(imv.windowToken, 0)
                    }

                    // Called before the user is saved and inside the try, so a throw here skips
                    // the save and the screen change.
                    activity.sendPushToken()

                    // Reuses the activity's own dbHelper instead of creating a new UserDbHelper as
                    // registration does.
                    activity.dbHelper.saveUser(MainActivity.userId, MainActivity.username, MainActivity.name, MainActivity.userStatus)

                    activity.startActivity(
                        Intent(
                            activity,
                            DashboardActivity::class.java
                        )
                    )
                    activity.finish()
                } catch (ex: Exception) {
                    Snackbar.make(
                        activity.findViewById(android.R.id.content),
                        "Usuario o Contraseña incorrectos",
                        Snackbar.LENGTH_SHORT
                    ).show()
                    ex.printStackTrace()
                }
            } else {
                // A non-null body means the request succeeded, so meta is null here and the
                // concatenation shows the text null.
                Snackbar.make(
                    activity.findViewById(android.R.id.content),
                    "" + meta,
                    Snackbar.LENGTH_SHORT
                ).show()
            }
        } else {
            Snackbar.make(
                activity.findViewById(android.R.id.content),
                "Verifique su Conexión",
                Snackbar.LENGTH_SHORT
            ).show()
        }
        Unit
      }

    // Payment method details response
    4 -> { val result = result as Result
        val response = result.component1()
        val meta = result.component2()
        val activity = target as PaymentSelectedActivity
        if (response != null) {
            // The whole body is parsed as one object with no bracket stripping. It must carry the
            // keys message and data, with data being an array.
            val json = String(response, Charsets.UTF_8)
            val jsonReader = JSONObject(json)
            jsonReader.d()
            val message = jsonReader.getString("message")
            val data = jsonReader.getJSONArray("data")

            println("DATA apppaymentmethods2 ------> $json")
            // Only the first element of data is read. Any further entries are ignored.
            if (data.myArrayList.size > 0) {
                val paymentData = data.getJSONObject(0)
                val managerName = paymentData.getString("companyname")
                val accountName = paymentData.getString("useraccount")
                val rif = paymentData.getString("rif")
                val bankAccount = paymentData.getString("bankaccount")
                // The local names do not follow the keys: amountDescription holds telephone and
                // description holds bankname. Both feed the labels and the click listener below.
                val amountDescription = paymentData.getString("telephone")
                val description = paymentData.getString("bankname")
                val bankType = paymentData.getString("tipodecuentabank")
                val formType = paymentData.getString("form")

                val paymentTitle = activity.findViewById<TextView>(R.id.paymentTitle)
                // The title shown is the raw form value sent by the server.
                paymentTitle.text = formType

                // Form type "2" lays out a phone payment, with the phone number and companyname as
                // holder. Every other type shows useraccount as holder and the bank account
                // number.
                if (activity.paymentFormType == "2") {
                    activity.txtAmount.text =
                        "Monto a Pagar: USD. ${PaymentMethodActivity.amountUsd} | Bs. ${PaymentMethodActivity.amountBs}"
                    activity.txtRIF.text = "RIF: $rif"
                    activity.txtHolder.text = "Titular: $managerName"
                    activity.txtAccount.text = "Teléfono: $amountDescription"
                    activity.txtBank.text = "Banco: $description"

                    // The amount label shows both currencies, but bindOption receives only the USD
                    // amount.
                    activity.bindOption(activity.txtAmount, "Monto", PaymentMethodActivity.amountUsd)
                    activity.bindOption(activity.txtHolder, "Titular", managerName)
                    activity.bindOption(activity.txtRIF, "RIF", rif)
                    activity.bindOption(activity.txtAccount, "Teléfono", amountDescription)
                    activity.bindOption(activity.txtBank, "Banco", description)
                } else {
                    activity.txtAmount.text =
                        "Monto a Pagar: USD. ${PaymentMethodActivity.amountUsd} | Bs. ${PaymentMethodActivity.amountBs}"
                    activity.txtRIF.text = "RIF: $rif"
                    activity.txtHolder.text = "Titular: $accountName"
                    activity.txtAccount.text = "Cuenta Bancaria: $bankAccount"


                    // Only form type "3" appends the account type to the bank label.
                    if (activity.paymentFormType == "3"){
                        activity.txtBank.text = "Banco: $description | Tipo: $bankType"
                    }else{
                        activity.txtBank.text = "Banco: $description"
                    }

                    activity.bindOption(activity.txtAmount, "Monto", PaymentMethodActivity.amountUsd)
                    activity.bindOption(activity.txtHolder, "Titular", accountName)
                    activity.bindOption(activity.txtRIF, "RIF", rif)
                    activity.bindOption(activity.txtAccount, "Cuenta", bankAccount)
                    activity.bindOption(activity.txtBank, "Banco", description)
                }

                // The listener is set only when data has an entry. With an empty array the button
                // keeps its previous listener, if any.
                activity.payButton.setOnClickListener(
                    PaymentSelectedClickListener(activity, accountName, managerName,rif,bankAccount,description,amountDescription)
                )
            } else {
                Toast.makeText(activity, "No se encontró información", Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(activity, "Por favor verifique su conexión", Toast.LENGTH_SHORT).show()
        }
        Unit
      }

    // Bank list response
    5 -> { val result = result as Result
        val response = result.component1()
        val meta = result.component2()
        val activity = target as ProccessPaymentActivity
        if (response != null) {
            // The trimmed body text is kept under this name and parsed below as a top-level JSON
            // array.
            val animals = String(response, Charsets.UTF_8).trim()

            if (animals.isNotEmpty()) {
                val jsonReader = JSONArray(animals)
                // The placeholder occupies index 0, so the bank at JSON index i lands at list
                // index i+1. For example, two banks give a list of three options.
                val optionsList = arrayListOf("SELECCIONE UN BANCO")
                repeat(jsonReader.myArrayList.size) { i ->
                    val payment = jsonReader.getJSONObject(i)
                    val description = payment.getString("bankname")
                    optionsList.add(description)
                }
                // The list reaches the activity through UiUpdate with code 15, and the error paths
                // use code 16 with a message. runOnUiThread runs the runnable at once on the main
                // thread, or posts it there otherwise.
                activity.runOnUiThread(UiUpdate(target, 15, optionsList))
            } else {
                activity.runOnUiThread(
                    UiUpdate(target, 16, "Error obteniendo la lista de bancos")
                )
            }
        } else {
            activity.runOnUiThread(
                UiUpdate(target, 16, "Por favor verifique su conexión")
            )
        }
        Unit
      }

    // Password recovery response
    6 -> { val result = result as Result
        val response = result.component1()
        val meta = result.component2()
        val activity = target as RecoveryPasswordActivity
        if (response != null) {
            // The raw, untrimmed body is printed. The trimming is done separately in each check
            // below.
            val json = String(response, Charsets.UTF_8)
            println("respuesta CORREO -> $json")
            // A trimmed status other than "0", "1" or "2" matches no branch, so nothing is shown
            // and the screen stays open.
            if (json.trim().isNotEmpty()) {
                // The status is compared trimmed, so a body such as "1\n" counts as "1".
                when (json.trim()) {
                    "0" -> {
                        Toast.makeText(activity, "Correo no registrado", Toast.LENGTH_SHORT).show()
                    }
                    "1" -> {
                        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        if (imm.isAcceptingText) {
                            // The keyboard may report accepting text while no view has focus.
                            val imv = activity.currentFocus
                            if (imv != null) imm.hideSoftInputFromWindow(imv.windowToken, 0)
                        }

                        Toast.makeText(
                            activity,
                            "Contraseña enviada, puede tardar 2 minutos en llegar",
                            Toast.LENGTH_LONG
                        ).show()
                        // Finishing only after the toast is created still lets the toast appear,
                        // because toasts outlive the activity that shows them.
                        activity.finish()
                    }
                    "2" -> {
                        Snackbar.make(
                            activity.findViewById(android.R.id.content),
                            "Por favor, completa los campos",
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                }
            } else {
                // A blank body gives the same text as status "0", but shown as a Snackbar instead
                // of a toast.
                Snackbar.make(
                    activity.findViewById(android.R.id.content),
                    "Correo no registrado",
                    Snackbar.LENGTH_LONG
                ).show()
            }
        } else {
            Snackbar.make(
                activity.findViewById(android.R.id.content),
                "Por favor verifique su conexión",
                Snackbar.LENGTH_LONG
            ).show()
        }
        Unit
      }

    // Notification list response
    else -> { val result = result as Result
        val response = result.component1()
        val meta = result.component2()
        // This branch handles every kind outside 0 through 6, so for example a kind of 7 or -1
        // both cast target to NotificationFragment.
        val fragment = target as NotificationFragment
        // The progress bar is hidden on every answer, with data or without.
        fragment.progressBar.visibility = View.INVISIBLE
        if (response != null) {
            val json = String(response, Charsets.UTF_8).trim()
            if (json.isNotEmpty()) {
                // The body must be a top-level JSON array. An object or any other non-array text
                // makes the JSONArray constructor throw.
                val jsonReader = JSONArray(json)

                println("Response == $json")
                println("Response == $jsonReader")


                val notificationItems: MutableList<NotificationItem> = mutableListOf()
                // Every element must carry all five keys. One missing key makes getString throw
                // and stops the whole list from being shown.
                repeat(jsonReader.myArrayList.size) { i ->
                    val info = jsonReader.getJSONObject(i)
                    val idnotification = info.getString("idnotification")
                    val notification = info.getString("notification")
                    val title = info.getString("titlenotification")
                    val base64Image = info.getString("imagenotification")
                    val date = info.getString("registered")
                    println("Se muestra el recycler view ====== ")

                    // The constructor order differs from the read order: title comes before the
                    // image string, and the notification text is fourth.
                    notificationItems.add(
                        NotificationItem(
                            idnotification,
                            title,
                            base64Image,
                            notification,
                            date
                        )
                    )
                }
                // Each response builds a fresh list and replaces the adapter, so earlier items are
                // dropped rather than merged.
                fragment.recyclerView.adapter = NotificationAdapter(
                    notificationItems
                )
            } else {
                // view may be null once the fragment's view is gone, and then the message is
                // silently skipped.
                fragment.view?.let {
                    Snackbar.make(
                        it,
                        "Sin Datos",
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }
        } else {
            // Shown for a failed request. As in the empty case, it is skipped when the fragment
            // has no view.
            fragment.view?.let {
                Snackbar.make(
                    it,
                    "Error validando el histórico creditício",
                    Snackbar.LENGTH_LONG
                ).show()
            }
        }
        Unit
      }
  }
}
