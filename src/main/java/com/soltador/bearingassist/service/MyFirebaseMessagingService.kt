/*
 * Shows an incoming Firebase Cloud Messaging notification payload as a system notification that
 * opens MainActivity when tapped. Messages without a notification block are ignored. For each
 * message it builds the notification, creates the channel named by the default channel ID
 * resource, and then posts the notification.
 */
package com.soltador.bearingassist.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.soltador.bearingassist.R
import com.soltador.bearingassist.ui.main.MainActivity

class MyFirebaseMessagingService: FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        remoteMessage.notification?.let { handleNotification(it) }
    }

    private fun handleNotification(notification: RemoteMessage.Notification) {
        val channelID = getString(R.string.default_notification_channel_id)
        val soundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val intent = Intent(this, MainActivity::class.java)
        // CLEAR_TOP removes activities above an existing MainActivity and brings it to the front
        // instead of stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The request code is 0 and the intent is the same each time, so every notification uses
        // one matching PendingIntent.
        val pendingIntent: PendingIntent = PendingIntent.getActivity(
            this, 0, intent,
            PendingIntent.FLAG_IMMUTABLE
        )

        // When the payload has no title, the app name is used instead.
        val notificationBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(this, channelID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(notification.title ?: getString(R.string.app_name))
                .setContentText(notification.body)
                .setAutoCancel(true)
                .setSound(soundUri)
                .setContentIntent(pendingIntent)

        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Creating a channel whose ID already exists only updates its name, so repeating this on
        // every message keeps one channel.
        val channel = NotificationChannel(
            channelID,
            getString(R.string.app_name),
            NotificationManager.IMPORTANCE_DEFAULT
        )
        notificationManager.createNotificationChannel(channel)
        // Because the ID is fixed at 0, each new message replaces the previous notification
        // instead of adding another.
        notificationManager.notify(0, notificationBuilder.build())
    }
}
