/*
 * Collects three document images, cedula, profile and RIF, each from the camera or the gallery,
 * and saves each as a JPEG that is shown in its own ImageView. A card click goes through
 * UploadFilesClickListener to showImageSourceDialog, which records documentType before opening the
 * chooser. The picked image then arrives in onActivityResult, which decodes it and calls
 * saveDocumentImage. documentType is the shared state that ties a result to its slot, so it must
 * be set before the result arrives.
 */
package com.tordetra.tucomodin

import androidx.core.app.ActivityCompat

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import androidx.core.content.ContextCompat

import android.Manifest
import android.content.pm.PackageManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.cardview.widget.CardView

import app.dialogs.ImageSourceDialogListener
import app.handlers.UploadFilesClickListener

import androidx.core.view.WindowCompat

import androidx.appcompat.app.AppCompatActivity

import java.io.File
import java.io.FileOutputStream

class UploadFilesActivity : AppCompatActivity() {
	lateinit var btnUpload: Button
	lateinit var cardRIF: CardView

	lateinit var cardCedula: CardView
	lateinit var cardProfile: CardView

	lateinit var pbUploadFiles: ProgressBar
	lateinit var img1: ImageView

	lateinit var img2: ImageView
	lateinit var img3: ImageView
	/**
	 * Each file stays null until an image of its type is saved.
	 */
	@JvmField var cedulaFile: File? = null
	@JvmField var profileFile: File? = null
	@JvmField var rifFile: File? = null
	/**
	 * Decides both the file name and the slot that a result fills. Results are dropped while it is
	 * null, and a value other than "cedula", "profile" or "rif" is saved to a file but assigned to
	 * no slot.
	 */
	var documentType: String? = null

	/**
	 * A result with any other request code gives a null bitmap and saves nothing.
	 */
	val cameraRequestCode = 100
	val galleryRequestCode = 200

	fun hideKeyboard(view: View) {
		val imm =
			view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
		imm.hideSoftInputFromWindow(view.windowToken, 0)
	}


	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)

		if (resultCode == RESULT_OK && documentType != null) {
			val bitmap: Bitmap? = when (requestCode) {
				// The safe cast yields null when the extra is missing or is not a Bitmap, and in
				// that case nothing is saved.
				cameraRequestCode -> data?.extras?.get("data") as? Bitmap
				galleryRequestCode -> {
					val uri: Uri? = data?.data
					// A null URI gives a null bitmap, so nothing is saved.
					uri?.let { MediaStore.Images.Media.getBitmap(contentResolver, it) }
				}

				else -> null
			}

			bitmap?.let {
				saveDocumentImage(it)
			}
		}
	}

	public override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		WindowCompat.setDecorFitsSystemWindows(window, false)
		this.setContentView(R.layout.activity_upload_all)
		this.btnUpload = findViewById(R.id.uploadFilesButton) as Button

		this.pbUploadFiles = findViewById(R.id.progress_bar_upload_files) as ProgressBar
		// Inicializar las vistas
		this.img1 = findViewById(R.id.imgcedula)
		this.img2 = findViewById(R.id.imgperfil)
		this.img3 = findViewById(R.id.imgrif)
		this.cardRIF = findViewById(R.id.btn_cargar_rif2) as CardView
		this.cardCedula = findViewById(R.id.btn_cargar_cedula) as CardView
		this.cardProfile = findViewById(R.id.btn_cargar_perfil) as CardView
		// Without camera access, it is requested at startup with request code 1.
		if(ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED){
			ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 1)
		}

		pbUploadFiles.visibility = View.GONE
		// Uses the profile card's window token to close any open soft keyboard.
		hideKeyboard(this.cardProfile)
		// The three cards and the button share UploadFilesClickListener and are told apart by
		// codes 0 to 3.
		cardCedula.setOnClickListener(UploadFilesClickListener(this, 0))
		cardProfile.setOnClickListener(UploadFilesClickListener(this, 1))
		cardRIF.setOnClickListener(UploadFilesClickListener(this, 2))
		btnUpload.setOnClickListener(UploadFilesClickListener(this, 3))
	}

	fun saveDocumentImage(bitmap: Bitmap) {
		// For documentType "rif" the file is "document_rif.jpg". Saving the same type again
		// overwrites that file, while each type keeps its own file.
		val file = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "document_$documentType.jpg")
		FileOutputStream(file).use { out ->
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
			out.flush()
		}

		// Asignar el archivo según el tipo de documento y mostrar la imagen en el ImageView correspondiente
		when (documentType) {
			"cedula" -> {
				cedulaFile = file
				img1.setImageBitmap(bitmap)
				Log.d("UploadFiles", "Imagen de cédula guardada: ${file.absolutePath}")
			}
			"profile" -> {
				profileFile = file
				img2.setImageBitmap(bitmap)
				Log.d("UploadFiles", "Imagen de perfil guardada: ${file.absolutePath}")
			}
			"rif" -> {
				rifFile = file
				img3.setImageBitmap(bitmap)
				Log.d("UploadFiles", "Imagen de RIF guardada: ${file.absolutePath}")
			}
		}
	}


	/**
	 * Must run before the image result arrives, since onActivityResult and saveDocumentImage read
	 * documentType to place the image.
	 */
	fun showImageSourceDialog(type: String) {
		this.documentType = type  // Almacena el tipo de documento cargado

		val options = arrayOf("Tomar foto", "Elegir de la galería")

		val builder = MaterialAlertDialogBuilder(this)
		val params = builder.P
		params.mTitle = "Elegir opción"
		params.mItems = options
		// Code 3 routes the chosen option back to this activity's handling in
		// ImageSourceDialogListener.
		params.mOnClickListener = ImageSourceDialogListener(3, this)
		val dialog = builder.create()
		dialog.show()
	}

	companion object {
		const val RESULT_NONE = 0
	}
}
