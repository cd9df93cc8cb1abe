/*
 * Builds and posts the missed-call notification from the call log. updateMissedCallNotification
 * reads the unseen missed calls on an IO coroutine, then switches to the main dispatcher to build
 * the notification. With no such calls it posts nothing and, when the app is the default dialer,
 * starts deleteAllRecentMissedCalls. The most recent call supplies the time; for a single call it
 * also supplies the caller name, the photo and the call-back and message actions. Every tap,
 * dismiss and action is a broadcast to MissedCallNotificationReceiver, and the notification is
 * posted under the fixed id 1, so each run replaces the one before.
 */
package app.calls

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Size
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.dialer.util.getRecentCalls
import app.dialer.util.PermissionUtils
import app.dialer.util.getCircularBitmap
import app.dialer.util.getNotificationManager
import app.dialer.util.getStringResource
import app.phonecalls.dialer.contacts.R
import app.phonecalls.dialer.contacts.receivers.MissedCallNotificationReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal object MissedCallNotification {

    /**
     * Returns at once and does its work in a coroutine of its own, so callers cannot wait for the
     * notification to be posted or learn that it failed.
     */
    fun updateMissedCallNotification(context: Context) {
        // The call-log query runs here on IO because it is blocking work; only the notification
        // building below moves to the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            // Declared outside withContext but set inside it, so the count is only meaningful
            // after the empty check has passed.
            var missedCount = 0
            // Only the missed calls not yet seen (NEW = 1) are counted.
            val missedCalls = context.getRecentCalls(missedOnly = true, newOnly = true)

            withContext(Dispatchers.Main) {
                if (missedCalls.isEmpty()) {
                    // With nothing new to show, the cleanup runs only when the app is the default
                    // dialer, and on a fresh IO scope so the main-thread block can return at once.
                    if (PermissionUtils.isDefaultDialer(context)) {
                        CoroutineScope(Dispatchers.IO).launch {
                            deleteAllRecentMissedCalls(context)
                        }
                    }
                    return@withContext
                }

                missedCount = missedCalls.size
                val mostRecentMissedCall = missedCalls.first() // INFO first is the most recent
                val mostRecentMissedCallTime = mostRecentMissedCall.timestamp

                val channelId = "missed_call_channel"

                // Creating a channel whose id already exists does not change the importance the
                // user set for it, so calling this on every update is harmless.
                val channel = NotificationChannel(
                    channelId, "Missed Calls", NotificationManager.IMPORTANCE_HIGH
                )
                context.getNotificationManager().createNotificationChannel(channel)

                val title = getStringResource(R.string.missed_calls, context)
                // One call shows the caller's name. Two or more calls show the count in the
                // formatted string.
                val text = if (missedCount == 1) {
                    mostRecentMissedCall.name
                } else {
                    String.format(
                        getStringResource(R.string.you_have_x_missed_calls, context),
                        missedCount.toString(),
                    )
                }

                // This is the redacted form shown on a secure lock screen: the app name and the
                // generic "missed calls" title, with no caller name or count.
                val publicVersion =
                    NotificationCompat.Builder(context, channelId).apply {
                        setSmallIcon(R.drawable.ic_logo_round)
                        setCategory(NotificationCompat.CATEGORY_MISSED_CALL)
                        setContentTitle(getStringResource(R.string.app_name, context))
                        setContentText(title)
                        val notificationIntent =
                            Intent(context, MissedCallNotificationReceiver::class.java).apply {
                                action = "app.phonecalls.dialer.contacts.action.ACTION_GO_TO_RECENT"
                            }
                        // Every PendingIntent here uses request code 0. They stay distinct because
                        // their actions differ, while the identical tap intents built for both
                        // builders resolve to the same PendingIntent. FLAG_IMMUTABLE is required
                        // for apps that target Android 12 and later.
                        val contentIntent = PendingIntent.getBroadcast(
                            context,
                            0,
                            notificationIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                        )
                        setContentIntent(contentIntent)
                        setAutoCancel(true)
                        // The shown time is that of the newest missed call, not the time the
                        // notification is posted.
                        setWhen(mostRecentMissedCallTime)

                        // Dismissing the notification sends the
                        // ACTION_MARK_NEW_MISSED_CALLS_AS_OLD broadcast to the receiver.
                        val deleteIntent = Intent(context, MissedCallNotificationReceiver::class.java)
                        deleteIntent.setAction("app.phonecalls.dialer.contacts.action.ACTION_MARK_NEW_MISSED_CALLS_AS_OLD")
                        val pendingDeleteIntent = PendingIntent.getBroadcast(
                            context,
                            0,
                            deleteIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                        )

                        setDeleteIntent(pendingDeleteIntent)
                    }

                val summaryText = text
                val notification =
                    NotificationCompat.Builder(context, channelId).apply {
                        setSmallIcon(R.drawable.ic_logo_round)
                        setCategory(NotificationCompat.CATEGORY_MISSED_CALL)
                        color = ContextCompat.getColor(context, R.color.orange_peel)
                        priority = NotificationCompat.PRIORITY_HIGH
                        setContentTitle(title)
                        setContentText(summaryText)
                        // A contact photo only makes sense when a single caller is shown; with two
                        // or more calls no large icon is set.
                        if (missedCount == 1) {
                            val photoUri = mostRecentMissedCall.photoUri
                            var photo: Bitmap? = null
                            if (photoUri.isNotEmpty()) {
                                val uri = Uri.parse(photoUri)
                                try {
                                    val contentResolver: ContentResolver = context.contentResolver
                                    // From API 29 a 40x40 thumbnail is loaded; older versions
                                    // decode the full image through MediaStore.
                                    val bitmap: Bitmap? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                        contentResolver.loadThumbnail(uri, Size(40, 40), null)
                                    } else {
                                        MediaStore.Images.Media.getBitmap(contentResolver, uri)
                                    }
                                    // If no bitmap is returned, the !! throws, and the catch below
                                    // then drops the photo.
                                    photo = getCircularBitmap(bitmap!!)
                                } catch (e: Exception) {
                                    // the contact photo is optional, show the notification without it
                                }
                            }
                            photo?.let {
                                setLargeIcon(it)
                            }
                        }
                        val notificationIntent =
                            Intent(context, MissedCallNotificationReceiver::class.java).apply {
                                action = "app.phonecalls.dialer.contacts.action.ACTION_GO_TO_RECENT"
                            }
                        val contentIntent = PendingIntent.getBroadcast(
                            context,
                            0,
                            notificationIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                        )
                        setContentIntent(contentIntent)
                        setAutoCancel(true)
                        setWhen(mostRecentMissedCallTime)

                        val deleteIntent = Intent(context, MissedCallNotificationReceiver::class.java)
                        deleteIntent.setAction("app.phonecalls.dialer.contacts.action.ACTION_MARK_NEW_MISSED_CALLS_AS_OLD")
                        val pendingDeleteIntent = PendingIntent.getBroadcast(
                            context,
                            0,
                            deleteIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                        )

                        setDeleteIntent(pendingDeleteIntent)
                        // Attaching the redacted builder from above makes the lock screen show it
                        // in place of the caller details.
                        setPublicVersion(publicVersion.build())

                        // Call back and message actions are added only for a single missed call
                        // with a known number, and only while the app is the default dialer.
                        if (PermissionUtils.isDefaultDialer(context) && missedCount == 1) {
                            val missedCallNumber = mostRecentMissedCall.number
                            if (missedCallNumber.isNotEmpty()) {
                                val callBackIntent =
                                    Intent(context, MissedCallNotificationReceiver::class.java)
                                callBackIntent.setAction("app.phonecalls.dialer.contacts.action.CALL_BACK_FROM_MISSED_CALL_NOTIFICATION")
                                // Extras do not make PendingIntents differ, so FLAG_UPDATE_CURRENT
                                // makes the existing call-back PendingIntent carry this latest
                                // number.
                                callBackIntent.putExtra("app.phonecalls.dialer.contacts.extra.MISSED_CALL_NUMBER", missedCallNumber)
                                val pendingCallBackIntent = PendingIntent.getBroadcast(
                                    context,
                                    0,
                                    callBackIntent,
                                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                                )
                                addAction(
                                    R.drawable.ic_phone_vector,
                                    getStringResource(R.string.call_back, context), pendingCallBackIntent
                                )

                                val sendMessageIntent =
                                    Intent(context, MissedCallNotificationReceiver::class.java)
                                sendMessageIntent.setAction("app.phonecalls.dialer.contacts.action.SEND_SMS_FROM_MISSED_CALL_NOTIFICATION")
                                sendMessageIntent.putExtra(
                                    "app.phonecalls.dialer.contacts.extra.MISSED_CALL_NUMBER",
                                    missedCallNumber,
                                )
                                // This uses the same extra key as call back, but the SMS action
                                // keeps it a separate PendingIntent.
                                val pendingSendMessageIntent =
                                    PendingIntent.getBroadcast(
                                        context,
                                        0,
                                        sendMessageIntent,
                                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                                    )
                                addAction(
                                    R.drawable.ic_outline_message_vector,
                                    getStringResource(R.string.send_a_message, context), pendingSendMessageIntent
                                )
                            }
                        }
                    }.build()

                // The light flags are set on the built Notification, after the builder, by OR-ing
                // them into the flags and defaults it already holds.
                notification.flags = notification.flags or Notification.FLAG_SHOW_LIGHTS
                notification.defaults = notification.defaults or Notification.DEFAULT_LIGHTS
                // The fixed id 1 makes each update replace the earlier missed-call notification; a
                // count that grows from 1 to 3 shows one notification reading three calls.
                context.getNotificationManager().notify(1, notification)
            }
        }
    }
}
