/*
 * A WorkManager job that turns a serialized caller into a high-importance reminder notification
 * with call and message actions. doWork reads the caller JSON and an optional notification id from
 * the input data, makes sure the channel exists, loads an optional circular contact photo and
 * posts the notification. Both actions broadcast to CallReminderReceiver with the caller's number
 * and the notification id. Missing caller data, or JSON that parses to null, ends the work with
 * failure before anything is posted.
 */
package app.phonecalls.dialer.contacts.worker

import model.CallerInfo
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Size
import androidx.core.app.NotificationCompat
import androidx.core.net.toUri
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.dialer.util.getCircularBitmap
import app.dialer.util.getNotificationManager
import app.dialer.util.getStringResource
import app.phonecalls.dialer.contacts.R
import app.phonecalls.dialer.contacts.receivers.CallReminderReceiver
import com.google.gson.Gson

class CallReminderWorker(
    private val context: Context, workerParameters: WorkerParameters
): Worker(context, workerParameters) {
    /**
     * Read once per run in doWork; it is both the posted notification's id and the extra sent with
     * each action.
     */
    private var mNotificationId = 0

    override fun doWork(): Result {
        // 1. Retrieve contact details from input data
        val contactJson = inputData.getString("call_contact") ?: return Result.failure()
        val gson = Gson()

        val contactDetails = gson.fromJson(contactJson, CallerInfo::class.java) ?: return Result.failure()
        // Only an Int stored under notification_id is used; a missing key or a value of another
        // type, such as a Long, falls back to 251.
        mNotificationId = inputData.keyValueMap.get("notification_id") as? Int ?: 251

        // 2. Setup Notification Channel

        val channelId = "call_reminder_channel"
        val channelName = "Call Reminder"
        val notificationChannel =
            NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
        // Creating a channel whose id already exists does not add a second one, so this can run on
        // every reminder.
        context.getNotificationManager().createNotificationChannel(notificationChannel)

        // 3. Build Notification
        val builder = NotificationCompat.Builder(context, channelId)
        builder.setCategory(NotificationCompat.CATEGORY_REMINDER)

        var bitmap: Bitmap? = null
        if(contactDetails.photoUri.isNotEmpty()){
            try {
                val imageUri: Uri = contactDetails.photoUri.toUri()
                // Android Q and later read a 40x40 thumbnail, while older versions decode the full
                // image. A failure while reading leaves bitmap null, so no large icon is set.
                bitmap =  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) context.contentResolver.loadThumbnail(imageUri,
                    Size(40, 40), null) else MediaStore.Images.Media.getBitmap(
                    context.contentResolver,
                    imageUri
                )
                bitmap = getCircularBitmap(bitmap!!)
            } catch (e: Exception){
                // The photo is optional; the notification is shown without it
            }
        }

        if (bitmap != null) {
            builder.setLargeIcon(bitmap)
        }
        builder.setSmallIcon(R.drawable.ic_permhone_24dp)
        builder.setContentTitle(getStringResource(R.string.title_missed_call, context))
        // Falls back to the number when the caller has no name.
        builder.setContentText(contactDetails.name.ifEmpty { contactDetails.number })

        var actionText = getStringResource(R.string.call_action, context)
        var intent = Intent(context, CallReminderReceiver::class.java)
        intent.setAction("app.phonecalls.dialer.contacts.action.CALLBACK_REMINDER")
        intent.putExtra("app.phonecalls.dialer.contacts.extra.CALL_NUMBER", contactDetails.number)
        intent.putExtra("notification_id", mNotificationId)
        // Both PendingIntents share request code 0 but differ by action, so they stay distinct;
        // FLAG_UPDATE_CURRENT replaces the extras of an existing one with the same action.
        var pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        builder.addAction(R.drawable.call_action, actionText, pendingIntent)

        actionText = getStringResource(R.string.message_action, context)
        intent = Intent(context, CallReminderReceiver::class.java)
        intent.setAction("app.phonecalls.dialer.contacts.action.CALLBACK_MESSAGE")
        intent.putExtra("app.phonecalls.dialer.contacts.extra.CALL_NUMBER", contactDetails.number)
        intent.putExtra("notification_id", mNotificationId)
        pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        builder.addAction(R.drawable.ic_mark_unread_24dp, actionText, pendingIntent)
        // Posting with an id that is already shown replaces that notification instead of adding a
        // second one.
        context.getNotificationManager().notify(mNotificationId, builder.build())

        return Result.success()
    }

}
