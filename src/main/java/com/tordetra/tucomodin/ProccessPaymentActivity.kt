/*
 * Shows a payment form whose amounts and recipient details come from intent extras, lets the user
 * attach a receipt image from the camera or the gallery, and asks for confirmation before the
 * upload. onCreate binds the views, fills the labels according to the "typeform" extra, wires
 * clicks to ProccessPaymentClickListener by integer code and posts a request for the bank list. A
 * picked image comes back through onActivityResult, is re-encoded by saveBitmapToFile into
 * paymentImage and handed to showConfirmPaymentDialog, whose positive button passes the file to
 * PaymentUploadListener. Views must be bound in onCreate before any callback touches them.
 */
package com.tordetra.tucomodin

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView

import app.dialogs.ImageSourceDialogListener
import app.handlers.AmountSelectionListener
import app.handlers.DialogClickListener
import app.handlers.ProccessPaymentClickListener
import app.handlers.PaymentUploadListener
import app.response.ResponseHandler

import androidx.core.view.WindowCompat
import com.google.android.material.textfield.TextInputEditText

import androidx.appcompat.app.AppCompatActivity

import java.io.File
import java.io.FileOutputStream
import com.github.kittinunf.fuel.Fuel

class ProccessPaymentActivity : AppCompatActivity() {
    /**
     * The lateinit views are assigned in onCreate; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var inputReference: TextInputEditText
    lateinit var bankSelector: AutoCompleteTextView
    lateinit var txtInputDatePayment: TextInputEditText
    lateinit var inputAmount: TextInputEditText
    lateinit var imgUpload: ImageView
    lateinit var btnUpload: Button
    lateinit var typeCurrencySpinner: Spinner
    lateinit var pBUploadPayment: ProgressBar
    @JvmField var paymentImage: File? = null

    /**
     * onActivityResult tells camera results (100) from gallery results (200) by these codes; a
     * result with any other code is ignored.
     */
    val cameraRequestCode = 100
    val galleryRequestCode = 200


    @Deprecated("Deprecated in Java", ReplaceWith("super.onActivityResult(requestCode, resultCode, data)", "androidx.activity.ComponentActivity"))
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed results fall through and leave paymentImage as it was.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == cameraRequestCode) {
                // The camera result is read as a Bitmap from the "data" extra of the returned
                // intent.
                val imageBitmap: Bitmap = data?.extras?.get("data") as Bitmap
                // The bitmap is written to disk first, so the confirm dialog receives a file
                // rather than an in-memory image.
                paymentImage = saveBitmapToFile(imageBitmap)
                showConfirmPaymentDialog(paymentImage!!)
            } else if (requestCode == galleryRequestCode) {
                val selectedImageUri: Uri? = data?.data
                selectedImageUri?.let {
                    // Gallery images are decoded from their content URI and re-encoded into the
                    // same JPEG file as camera shots, so both sources reach the upload the same
                    // way.
                    val bitmap = MediaStore.Images.Media.getBitmap(contentResolver, selectedImageUri)
                    paymentImage = saveBitmapToFile(bitmap)
                    // The preview loads straight from the URI, while the upload uses the
                    // re-encoded copy.
                    imgUpload.setImageURI(selectedImageUri)
                    paymentImage?.let { file ->
                        showConfirmPaymentDialog(file)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the layout draw behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        this.setContentView(R.layout.proccess_payment_normal)
        this.inputReference = findViewById(R.id.inputReference) as TextInputEditText
        this.bankSelector = findViewById(R.id.bankSelector) as AutoCompleteTextView
        this.txtInputDatePayment = findViewById(R.id.inputPaymentDate) as TextInputEditText
        this.inputAmount = findViewById(R.id.inputAmount) as TextInputEditText
        this.imgUpload = findViewById(R.id.imageUpload) as ImageView
        this.btnUpload = findViewById(R.id.uploadButton) as Button
        this.typeCurrencySpinner = findViewById(R.id.currencySpinner) as Spinner
        this.inputReference = findViewById(R.id.inputReference) as TextInputEditText
        this.bankSelector = findViewById(R.id.bankSelector) as AutoCompleteTextView
        this.txtInputDatePayment = findViewById(R.id.inputPaymentDate) as TextInputEditText
        this.inputAmount = findViewById(R.id.inputAmount) as TextInputEditText
        this.imgUpload = findViewById(R.id.imageUpload) as ImageView
        this.pBUploadPayment = findViewById(R.id.progress_bar) as ProgressBar
        // The progress bar starts hidden.
        pBUploadPayment.visibility = View.GONE
        val toolbarTypeForm: String? = intent.getStringExtra("typeform")
        val idpayment = intent.getStringExtra("idpayment")
        intent.getStringExtra("formadepago")

        // String?.toString() turns a missing extra into the text "null", so an absent "Titular"
        // extra shows as "Titular: null" instead of failing.
        val montodepago = intent.getStringExtra("montodepago").toString()
        val montodepagoUSD = intent.getStringExtra("montodepagoUSD").toString()
        val nombrebeneficiario = intent.getStringExtra("Titular").toString()
        val numerablesaermpersonal = intent.getStringExtra("Companyname").toString()
        val telefonomsabelermpersonal= intent.getStringExtra("Telefono").toString()
        val numeroblesaermpersonal = intent.getStringExtra("Cuenta").toString()
        val numerorifsaermpersonal= intent.getStringExtra("RIF").toString()
        val numerobancosaermpersonal = intent.getStringExtra("Banco").toString()

        val toolbarTitle = findViewById<TextView>(R.id.tv_toolbar_title)
        val toolbarBackButton = findViewById<ImageView>(R.id.btn_toolbar_back)
        toolbarTitle.text = "Procesar Pago"
        toolbarBackButton.setOnClickListener(ProccessPaymentClickListener(this, 0))
        val currencies = arrayOf("SELECCIONE LA MONEDA", "Bs - BOLÍVARES", "USD - DÓLARES")
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, currencies)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        typeCurrencySpinner.setAdapter(adapter)

        // Both branches preselect index 1, "Bs - BOLÍVARES". Form type "2" also disables the
        // spinner so the currency cannot be changed, and any other value leaves it open.
        if(toolbarTypeForm == "2"){
            typeCurrencySpinner.setSelection(1)
            typeCurrencySpinner.setEnabled(false)
        }else{
            typeCurrencySpinner.setSelection(1)
            typeCurrencySpinner.setEnabled(true)
        }
        // AmountSelectionListener receives the "montodepagoUSD" amount first and the "montodepago"
        // amount second.
        typeCurrencySpinner.setOnItemSelectedListener(AmountSelectionListener( this,montodepagoUSD,montodepago))
        // After the amount line, form type "2" shows company name, RIF, phone and bank, and any
        // other type shows holder, account, RIF and bank. The view ids do not match the text they
        // carry, because the content of each label is decided only here.
        if(toolbarTypeForm == "2") {
            val textViewMonto: TextView = findViewById(R.id.tv_current_balance)
            textViewMonto.setText("Monto de Pago: USD. $montodepago | Bs. $montodepagoUSD")

            val textViewNombre: TextView = findViewById(R.id.tv_pago_moviles)
            textViewNombre.setText("Titular: $numerablesaermpersonal")

            val textViewCuenta: TextView = findViewById(R.id.tv_ingresos)
            textViewCuenta.setText("RIF: $numerorifsaermpersonal")

            val textViewBanco: TextView = findViewById(R.id.tv_tucomodin)
            textViewBanco.setText("Teléfono: $telefonomsabelermpersonal")

            val textViewTelefono: TextView = findViewById(R.id.tv_withdrawal)
            textViewTelefono.setText("Banco: $numerobancosaermpersonal")
        }else{

            val textViewMonto: TextView = findViewById(R.id.tv_current_balance)
            textViewMonto.setText("Monto de Pago: USD. $montodepago | Bs. $montodepagoUSD")

            val textViewNombre: TextView = findViewById(R.id.tv_pago_moviles)
            textViewNombre.setText("Titular: $nombrebeneficiario")

            val textViewCuenta: TextView = findViewById(R.id.tv_ingresos)
            textViewCuenta.setText("Cuenta: $numeroblesaermpersonal")

            val textViewBanco: TextView = findViewById(R.id.tv_tucomodin)
            textViewBanco.setText("RIF: $numerorifsaermpersonal")

            val textViewTelefono: TextView = findViewById(R.id.tv_withdrawal)
            textViewTelefono.setText("Banco: $numerobancosaermpersonal")
        }

        // The integer passed to ProccessPaymentClickListener selects which action the shared listener
        // runs for each view.
        txtInputDatePayment.setOnClickListener(ProccessPaymentClickListener(this, 2))
        imgUpload.setOnClickListener(ProccessPaymentClickListener(this, 3))
        btnUpload.setOnClickListener(ProccessPaymentClickListener(this, 4))
        // Fuel sends the pair as a POST form body and runs the request off the calling thread. The
        // result goes to a ResponseHandler built with code 5 and this activity.
        val nValuePairs = listOf(Pair("ti", "YOUR_API_TOKEN"))
        val endPoint = "https://payments.example/app/index.php/banks/list"
        Fuel.INSTANCE.post(endPoint, nValuePairs).response(ResponseHandler(5, this))
    }
    /**
     * Writes the bitmap as a JPEG at quality 100 into the app's own external Pictures directory
     * under a fixed name, so each call overwrites the previous receipt. use closes the stream even
     * if compress throws.
     */
    fun saveBitmapToFile(bitmap: Bitmap): File {
        val file = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "payment_image.jpg")
        FileOutputStream(file).use { out ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
            out.flush()
        }
        return file
    }
    /**
     * The item positions are 0 for the camera entry and 1 for the gallery entry.
     */
    fun showImageSourceDialog() {
        val options = arrayOf("Tomar Foto", "Elegir de Galeria")

        val builder = MaterialAlertDialogBuilder(this)
        // The dialog is configured by writing the builder's P parameter fields directly instead of
        // calling its setters.
        val params = builder.P
        params.mTitle = "Eliga una Opción"
        params.mItems = options
        // ImageSourceDialogListener with code 2 receives the index of the chosen option.
        params.mOnClickListener = ImageSourceDialogListener(2, this)
        val dialog = builder.create()
        dialog.show()
    }
    /**
     * Back presses and outside touches cannot dismiss the dialog, so the user must pick a button.
     * "Enviar Pago" passes the file to PaymentUploadListener, and "Atrás" goes to
     * DialogClickListener with code 2.
     */
    fun showConfirmPaymentDialog(paymentImage: File) {
        val builder = MaterialAlertDialogBuilder(this)
        val params = builder.P
        params.mMessage = "Se enviará comprobante de pago y la información de la transacción, confirme la información antes de proceder."
        val cancelable: Boolean = false
        params.mCancelable = cancelable
        val positiveButtonText = "Enviar Pago"
        val positiveClick = PaymentUploadListener(this, paymentImage)
        params.mPositiveButtonText = positiveButtonText
        params.mPositiveButtonListener = positiveClick
        val negativeButtonText: CharSequence = "Atrás"
        val negativeClick = DialogClickListener(2)
        params.mNegativeButtonText = negativeButtonText
        params.mNegativeButtonListener = negativeClick
        val aler = builder.create()
        aler.setTitle("Procesar Pago")
        // Passing null as the theme loads the drawable without resolving theme attributes.
        val draw = resources.getDrawable(R.drawable.ic_copy_black_24dp, null)
        // Sets the dialog icon, hiding the icon view when there is none
        val controller = aler.mAlert
        // mIcon is always set, but the icon view is only updated when the controller already holds
        // one at this point.
        controller.mIcon = draw
        val iconView = controller.mIconView
        if (iconView != null) {
            if (draw != null) {
                iconView.visibility = View.VISIBLE
                controller.mIconView.setImageDrawable(draw)
            } else {
                iconView.visibility = View.GONE
            }
        }
        aler.show()
    }
    companion object {
        const val RESULT_NONE = 0
    }
}
