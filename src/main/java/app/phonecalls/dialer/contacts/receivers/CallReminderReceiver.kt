/*
 * Acts on the two callback-reminder actions: one dials the number carried in the extra, the other
 * opens an SMS to it in a new task. Both then cancel the reminder notification.
 */
package app.phonecalls.dialer.contacts.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.dialer.util.callNumber
import app.dialer.util.getNotificationManager
import app.dialer.util.sendSms

class CallReminderReceiver : BroadcastReceiver() {
    override fun onReceive(
        context: Context,
        intent: Intent?,
    ) {
        if (intent == null) {
            return
        }
        val action = intent.action ?: return
        when (action) {
            "app.phonecalls.dialer.contacts.action.CALLBACK_REMINDER" -> {
                val callUri = intent.getStringExtra("app.phonecalls.dialer.contacts.extra.CALL_NUMBER")
                // Without a `notification_id` extra, the notification with id 251 is the one
                // cancelled.
                val notifId = intent.getIntExtra("notification_id", 251)
                if (callUri != null) {
                    context.callNumber(callUri)
                }
                // Cancelled even when the number extra is missing, so the reminder goes away
                // without any call being placed.
                context.getNotificationManager().cancel(notifId)
            }

            "app.phonecalls.dialer.contacts.action.CALLBACK_MESSAGE" -> {
                val callUri = intent.getStringExtra("app.phonecalls.dialer.contacts.extra.CALL_NUMBER")
                val notifId = intent.getIntExtra("notification_id", 251)
                if (callUri != null) {
                    context.sendSms(callUri, newTask = true)
                }
                // Same rule as the call branch: no number means no SMS, but the notification is
                // still removed.
                context.getNotificationManager().cancel(notifId)
            }
        }
    }
}
