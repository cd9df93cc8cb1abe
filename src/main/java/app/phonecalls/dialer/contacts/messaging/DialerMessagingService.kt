/*
 * Turns incoming Firebase Cloud Messaging messages that carry a notification payload into a local
 * notification that opens SplashActivity. Data-only messages produce nothing, and token refreshes
 * are ignored.
 */
package app.phonecalls.dialer.contacts.messaging

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.phonecalls.dialer.contacts.R
import app.phonecalls.dialer.contacts.activities.SplashActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.dialer.util.getStringResource

class DialerMessagingService : FirebaseMessagingService() {

  override fun onMessageReceived(message: RemoteMessage) {
    val notification = message.notification

    // message.notification is null for data-only messages, so the whole block is skipped for them.
    notification?.let {
      val intent =
        Intent(this, SplashActivity::class.java).apply {
          addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }

      // Request code 0 with the same intent makes every call resolve to one shared PendingIntent.
      // From API 31 a mutability flag is required, and FLAG_MUTABLE is used there; older versions
      // get a one-shot immutable one.
      val pendingIntent =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
          PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_MUTABLE
          )
        } else {
          PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_ONE_SHOT + PendingIntent.FLAG_IMMUTABLE
          )
        }

      val channelId = getString(R.string.default_notification_channel_id)
      val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
      val notificationBuilder = NotificationCompat.Builder(this, channelId)
      notificationBuilder.setSmallIcon(R.drawable.ic_stat_messaging)
      notificationBuilder.setContentTitle(notification.title)
      notificationBuilder.setContentText(notification.body)
      notificationBuilder.setAutoCancel(true)
      notificationBuilder.setSound(defaultSoundUri)
      notificationBuilder.setColor(ContextCompat.getColor(this, R.color.ic_messaging_notification))
      notificationBuilder.setContentIntent(pendingIntent)
      val notificationManager =
        getSystemService(NOTIFICATION_SERVICE) as NotificationManager
      // The channel is created just before notifying, because from Android 8 a notification posted
      // to a channel that does not exist is not shown. Creating it again with the same id does not
      // duplicate it.
      val channel =
        NotificationChannel(
          channelId,
          getStringResource(R.string.notifications, this),
          NotificationManager.IMPORTANCE_DEFAULT
        )
      notificationManager.createNotificationChannel(channel)
      // The fixed id 0 means each new message replaces the previous notification if that one is
      // still showing.
      notificationManager.notify(0, notificationBuilder.build())
    }
  }

  override fun onNewToken(token: String) {}
}
