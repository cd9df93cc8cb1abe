package app.phonecalls.dialer.contacts.callback.worker

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.phonecalls.dialer.contacts.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.dialer.util.getCallbackDao
import app.dialer.util.getNotificationManager

/**
 * Runs once per reminder and fails at once when "input_message" is missing from its input data.
 * Otherwise it creates the "callback_reminder_channel" channel, and creating it again with the
 * same id does not add a second one. It posts a notification titled with the message under the
 * fixed id 199, so a newer reminder replaces one still showing. It then launches a background
 * coroutine that deletes the callback row keyed by this work request's id. Success is returned
 * without waiting for that deletion to finish.
 */
class CallbackReminderWorker(val appContext: Context, workerParameters: WorkerParameters) :
  Worker(appContext, workerParameters) {

  override fun doWork(): Result {
    val message = inputData.getString("input_message") ?: return Result.failure()
    val channelId = "callback_reminder_channel"
    val channel =
      NotificationChannel(channelId, "Callback Reminder", NotificationManager.IMPORTANCE_DEFAULT)
    appContext.getNotificationManager().createNotificationChannel(channel)
    val notification =
      NotificationCompat.Builder(appContext, channelId)
        .setCategory(NotificationCompat.CATEGORY_REMINDER)
        .setSmallIcon(R.drawable.ic_app_icon)
        .setColor(ContextCompat.getColor(appContext, R.color.bg_icon))
        .setContentTitle(message)
        .build()
    appContext.getNotificationManager().notify(199, notification)

    CoroutineScope(Dispatchers.IO).launch {
      appContext.getCallbackDao().deleteByWorkId(id)
    }
    return Result.success()
  }
}
