/*
 * Background work that asks the backend for this user's and device's notifications and raises a
 * single system notification summarizing them. doWork() posts the user id and Android ID with Fuel
 * and parses the body as a JSON array by hand. Every element must be an object with five string
 * fields, and each one becomes a NotificationItem. When at least one item arrives,
 * mostrarNotificacion() builds a notification whose title gives the count and whose text comes
 * from the first item; that item's image is added as a big picture when it downloads.
 * MainActivity.userId is read each time the work runs.
 */
package unnamed

import androidx.core.app.NotificationCompat

import androidx.work.Data
import androidx.work.ListenableWorker

import K4.JSONException
import K4.JSONTokener

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.provider.Settings

import androidx.core.graphics.drawable.IconCompat
import androidx.work.Worker
import androidx.work.WorkerParameters

import app.data.NotificationItem
import channeldefaults.CheckChannel
import compat.ChannelCompat

import com.tordetra.tucomodin.MainActivity
import com.tordetra.tucomodin.R



import java.net.URL
import java.util.ArrayList

import com.github.kittinunf.fuel.Fuel

import com.github.kittinunf.fuel.core.FuelError
import K4.JSONObject
import K4.JSONArray

class NotificationService(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams ) {

    /**
     * Returns Success whenever the server sent a body, even an empty one or one with no items. Returns
     * Retry when no body arrived.
     */
    override fun doWork(): ListenableWorker.Result {
        val context = applicationContext

        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        val id = MainActivity.userId
        val params = listOf(
            Pair("iu", id),
            Pair("ai", androidId)
        )

        // The request blocks until the response arrives. This is acceptable here because Worker
        // runs doWork() off the main thread.
        val result = Fuel.INSTANCE.post("https://backend.example/app/index.php/notifications/notification", params).response().result

        val data: ByteArray? = result.component1() as ByteArray?
        val error: FuelError? = result.component2() as FuelError?
        println("===== PARAMETROS DE SEGUNDO PLANO $params")
        data?.let {
            val responseBody = String(it, Charsets.UTF_8).trim()

            println("🟢 Respuesta del servidor (notificaciones): $responseBody")

            if(responseBody.isNotEmpty()){
                val json = JSONTokener(responseBody)
                // Lectura del arreglo JSON elemento por elemento
                val json_response = ArrayList<Any?>()
                if (json.nextClean() != '[') {
                    throw json.syntaxError("A JSONArray text must start with '['")
                }
                val firstChar = json.nextClean()
                if (firstChar == '\u0000') {
                    throw json.syntaxError("Expected a ',' or ']'")
                }
                if (firstChar != ']') {
                    json.back()
                    while (true) {
                        // A comma where a value was expected adds JSONObject.NULL in place of an element.
                        if (json.nextClean() == ',') {
                            json.back()
                            json_response.add(JSONObject.NULL)
                        } else {
                            json.back()
                            json_response.add(json.nextValue())
                        }
                        val separator = json.nextClean()
                        if (separator == '\u0000') {
                            throw json.syntaxError("Expected a ',' or ']'")
                        }
                        if (separator != ',') {
                            if (separator != ']') {
                                throw json.syntaxError("Expected a ',' or ']'")
                            }
                            break
                        }
                        val next = json.nextClean()
                        if (next == '\u0000') {
                            throw json.syntaxError("Expected a ',' or ']'")
                        }
                        if (next == ']') {
                            break
                        }
                        json.back()
                    }
                }
                val messages: MutableList<NotificationItem> = mutableListOf<NotificationItem>()

                println("📩 Consumo exitoso en segundo plano de notificaciones")

                // Each element must be a JSONObject with idnotification, titlenotification,
                // imagenotification, notification and registered. A NULL placeholder or any
                // non-object element throws, and the exception leaves doWork() without returning
                // Success or Retry.
                for (i in 0 until json_response.size) {
                    val klass = if (i >= 0 && i < json_response.size) json_response[i] else null
                    if (klass == null) {
                        throw JSONException("JSONArray[$i] not found.")
                    }
                    if (klass is JSONObject) {
                        val c = klass
                        val id_notification = c.getString("idnotification")
                        val title = c.getString("titlenotification")
                        val image_url = c.getString("imagenotification")
                        val description = c.getString("notification")
                        val date = c.getString("registered")
                        messages.add(NotificationItem(id_notification, title, image_url, description, date))
                    } else {
                        throw JSONArray.wrongValueFormatException("JSONObject", i)
                    }
                }

                println("🔔 Se encontraron ${messages.size} notificaciones.")

                // Si hay mensajes nuevos, mostramos notificación
                if (messages.isNotEmpty()) {
                    // The title counts every item, so three objects give "Tienes 3 nuevas
                    // notificaciones", while the body and the image come only from the first item.
                    val title = "Tienes ${messages.size} nuevas notificaciones"
                    // Tomamos el primer mensaje para mostrar su body
                    val body = messages[0].notification
                    val mensaje = messages[0].title
                    val imageUrl = messages[0].image
                    mostrarNotificacion(context, title, body, mensaje, imageUrl)
                }
            }else{
                println("⚠️ Respuesta vacía del servidor.")
            }

            // Returning inside let exits doWork() here, so the Retry below is reached only when
            // data is null.
            return ListenableWorker.Result.Success(Data.EMPTY)

        } ?: run {
            val errorMsg = error?.message
            println("❌ Error en la consulta al servidor: $errorMsg")
        }

        return ListenableWorker.Result.Retry()
    }

    private fun mostrarNotificacion(context: Context, titulo: String, cuerpo: String, mensaje: String, imageUrl: String) {
        // The builder posts to this channel id. On Android 8 and later, it must match the id of
        // the channel that CheckChannel.create() returns, or the notification is not shown.
        val canalId = "notification_channel_id"

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Crear canal para Android 8+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ChannelCompat.prepare()
            val canal: NotificationChannel = CheckChannel.create().apply {
                CheckChannel.describe(this)
            }
            notificationManager.createNotificationChannel(canal)
        }

        val intent = Intent(context, MainActivity::class.java)
        // Tapping the notification opens MainActivity. Request code 0 with FLAG_UPDATE_CURRENT
        // reuses one PendingIntent across runs, and FLAG_IMMUTABLE supplies the mutability flag
        // that Android 12 and later require.
        val pendingIntent = PendingIntent.getActivity(context, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        // Cargar imagen como Bitmap
        val largeIconBitmap = try {
            val url = URL(imageUrl)
            url.openConnection().getInputStream().use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            null
        }

        val builder = NotificationCompat.Builder(context, canalId)
        builder.mNotification.icon = R.drawable.ic_stat_name
        builder.mContentTitle = NotificationCompat.Builder.limitCharSequenceLength(titulo)
        builder.mContentText = NotificationCompat.Builder.limitCharSequenceLength(cuerpo)
        // 1 equals NotificationCompat.PRIORITY_HIGH, which only affects devices before Android 8;
        // later versions use the channel's importance.
        builder.mPriority = 1
        builder.setAutoCancel(true)
        builder.mContentIntent = pendingIntent

        if (largeIconBitmap != null) {
            val style = NotificationCompat.BigPictureStyle()
            // The downloaded bitmap is stored in the icon and shown as the expanded big picture;
            // no large icon is set.
            val icon = IconCompat(1)
            icon.mObj1 = largeIconBitmap
            style.mPictureIcon = icon

            builder.setStyle(style)
        }

        // The id is the current time cut to an Int, so each run posts a separate notification
        // instead of replacing the previous one.
        notificationManager.notify(System.currentTimeMillis().toInt(), builder.build())
    }

}
