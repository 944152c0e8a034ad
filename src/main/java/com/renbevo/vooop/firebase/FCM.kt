/*
 * Firebase messaging service that forwards refreshed push tokens to AdTrace and turns incoming
 * messages into local notifications. Received messages go to sendNotification, which filters out
 * messages with no usable notification text. handleNotification then builds an optional view
 * intent from the message's "link" data, configures a notification, ensures its channel exists,
 * and posts it under a fixed id when permission allows. getFcmToken separately suspends to read
 * the current token and yields null on failure.
 */
package com.renbevo.vooop.firebase

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.renbevo.vooop.R
import io.adtrace.sdk.AdTrace
import kotlinx.coroutines.tasks.await

class FCM : FirebaseMessagingService() {
    /**
     * Suspends until the Firebase token task completes; any exception is printed and turned into
     * null, so callers must handle a missing token.
     */
    suspend fun getFcmToken() :String? {
        return try {
            return FirebaseMessaging.getInstance().token.await()
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Each refreshed token goes to AdTrace together with the application context.
        AdTrace.setPushToken(token, applicationContext);
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // The local notification is posted before the superclass handler runs.
        sendNotification(remoteMessage)
        super.onMessageReceived(remoteMessage)
    }

    private fun sendNotification(remoteMessage: RemoteMessage) {
        remoteMessage.notification?.let {
            // Messages without a notification block, or whose title or body is null or blank, are
            // dropped and show nothing.
            if (!it.title.isNullOrBlank() && !it.body.isNullOrBlank()) {
                handleNotification(remoteMessage)
            }
        }
    }

    private fun handleNotification(remoteMessage: RemoteMessage) {
        val intent: Intent? = if (remoteMessage.data["link"] != null) {
            // Only a data payload carrying a "link" entry gets an intent.
            val link = remoteMessage.data["link"]!!
            // ACTION_VIEW on the parsed link lets the system choose an activity that handles that
            // URI.
            val uri = Uri.parse(link)
            Intent(Intent.ACTION_VIEW, uri)
        } else {
            null
        }
        // CLEAR_TOP asks that activities above an existing instance of the target be cleared
        // rather than stacking a new copy.
        intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        var pendingIntent: PendingIntent? = null
        // With no link there is no PendingIntent, so the notification has no content intent.
        if (intent != null) {
            // Request code 0 with FLAG_ONE_SHOT makes the pending intent usable only once;
            // FLAG_IMMUTABLE keeps its intent from being altered by the receiver.
            pendingIntent = PendingIntent.getActivity(
                this,
                0,
                intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            )
        }
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // The body is also set as BigTextStyle text, so long bodies can expand instead of being
        // cut to one line.
        val notificationBuilder = NotificationCompat.Builder(applicationContext, getString(R.string.default_notification_channel_id))
            .setSmallIcon(R.drawable.livebook_logo)
            .setColor(ContextCompat.getColor(applicationContext, R.color.primary_color))
            .setContentTitle(remoteMessage.notification?.title)
            .setContentText(remoteMessage.notification?.body)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setAutoCancel(true)
            .setStyle(NotificationCompat.BigTextStyle().bigText(remoteMessage.notification?.body))
            .setContentIntent(pendingIntent)
        val notificationManager = NotificationManagerCompat.from(applicationContext)
        // Because the id is fixed, each new notification replaces any earlier one from this
        // service that is still showing.
        val notificationId = 666
        // The channel is created before notify; id and name are the same string.
        val channelId = getString(R.string.default_notification_channel_id)
        val channelTitle = remoteMessage.notification?.title
        val notificationMgr = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from Android 8.0; on older versions the builder's
        // channel id has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Re-creating a channel with an existing id does not change its importance, so only
            // the first creation sets IMPORTANCE_HIGH.
            val channel = NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH)
            channel.setDescription(channelTitle)
            notificationMgr.createNotificationChannel(channel)
        }
        // From Android 13 on, missing POST_NOTIFICATIONS returns early.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            notificationManager.notify(notificationId, notificationBuilder.build())
        } else {
            if (ActivityCompat.checkSelfPermission(
                    applicationContext,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // When permission is denied, the notification is discarded with no retry.
                return
            } else {
                notificationManager.notify(notificationId, notificationBuilder.build())
            }
        }
    }

}
