/*
 * Shows each incoming push notification as a system notification that opens MainActivity, and
 * keeps each refreshed messaging token, uploading it when a user id is known. onMessageReceived
 * rebuilds a missing notification from the raw bundle before reading its title and body. It falls
 * back to fixed texts when either is null. onNewToken saves the token to the "AppPrefs"
 * preferences before checking MainActivity.userId, so the token is kept even when no upload
 * happens yet.
 */
package com.tordetra.tucomodin.services

import androidx.core.app.NotificationCompat

import compat.ChannelCompat

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log

import channeldefaults.DefaultChannel

import com.tordetra.tucomodin.MainActivity
import com.google.firebase.messaging.FirebaseMessagingService

import com.google.firebase.messaging.NotificationParams


import app.handlers.TokenResponseHandler

import com.google.firebase.messaging.RemoteMessage
import com.github.kittinunf.fuel.Fuel

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Log de depuración desde el principio
        val bundle = remoteMessage.bundle
        Log.d("MyFirebaseMsgService", "Mensaje recibido de: " + bundle.getString("from"))

        // Fallback: si la notificación aún no existe, construirla desde el payload
        if (remoteMessage.notification == null && NotificationParams.isNotification(bundle)) {
            // When the message carries only bundle keys that NotificationParams accepts as a
            // notification, a Notification is built from those keys and assigned back, so the code
            // below reads both cases the same way.
            remoteMessage.notification = RemoteMessage.Notification(NotificationParams(bundle))
        }
        val notification = remoteMessage.notification

        // Procesar solo si logramos obtener la notificación (normal o fallback)
        notification ?: return

        // The body may be null; the cast to a nullable String keeps that null instead of throwing,
        // and the null is replaced by a default text when the content is set.
        val messageBody = notification.body as String?
        Log.d("MyFirebaseMsgService", "Mensaje de notificación: $messageBody")

        // Intent para abrir la app al hacer clic
        val intent = Intent(this, MainActivity::class.java).apply {
            // With CLEAR_TOP, an existing MainActivity in the task has the activities above it
            // finished instead of a second copy being stacked.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }

        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification reuse one
        // PendingIntent, whose extras are replaced each time; FLAG_IMMUTABLE keeps the receiving
        // app from changing the intent.
        val pendingIntent = PendingIntent.getActivity(
            this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Canal para Android O+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ChannelCompat.prepare()
            // From Android O on, a notification posted to a channel that does not exist is not
            // shown, so the channel is registered on every message before posting.
            notificationManager.createNotificationChannel(DefaultChannel.create())
        }

        // Construir notificación
        val channelId = "default_channel_id"
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
        notificationBuilder.mNotification.icon = android.R.drawable.ic_notification_overlay
        // The builder fields are set directly; limitCharSequenceLength cuts the title and text to
        // the builder's length limit.
        notificationBuilder.mContentTitle =
            NotificationCompat.Builder.limitCharSequenceLength((notification.title as String?) ?: "Notificación")
        notificationBuilder.mContentText =
            NotificationCompat.Builder.limitCharSequenceLength(messageBody ?: "Tienes un nuevo mensaje")
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.mContentIntent = pendingIntent

        // The fixed id 101 makes each new message replace the notification still on screen instead
        // of adding another.
        notificationManager.notify(101, notificationBuilder.build())
    }

    override fun onNewToken(token: String) {
        Log.d("MyFirebaseMsgService", "onNewToken ejecutado")

        val prefs = getSharedPreferences("AppPrefs", MODE_PRIVATE)
        // apply() writes in the background, and the token stays stored for later uploads whether
        // or not it is sent now.
        prefs.edit().putString("firebase_token", token).apply()

        val userId = MainActivity.userId
        // An empty userId means no user is known yet, so the token stays only in the preferences.
        if (userId.isNotEmpty()) {
            sendTokenToServer(userId, token)
        }
    }

    private fun sendTokenToServer(userId: String, token: String) {
        val url = "https://app-server.example/app/index.php/usuarios/token"
        // The server receives the user id as form field "i" and the token as form field "t".
        val updateTokenParams = listOf(
            Pair("i", userId),
            Pair("t", token)
        )

        val URLConnectionTokenUpload = Fuel.INSTANCE.post(url, updateTokenParams)
        // The request runs asynchronously and its reply goes to TokenResponseHandler; nothing here
        // waits for it or retries.
        URLConnectionTokenUpload.response(TokenResponseHandler(3))
    }
}
