/*
 * Runs the in-call service's own side of each call. Every added call gets a state callback, and
 * each state change, addition or removal re-runs update. Update keeps the incoming-call
 * notification and the torch in step with whether any call still rings. For a ringing call, it
 * checks off the main thread whether a flash is due for the caller. It then starts the torch
 * blinking on the main thread. A removed call has its callback unregistered.
 */
package app.calls

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.telecom.Call
import androidx.core.app.NotificationCompat
import app.calls.answer.CallAnswerHelper
import app.dialer.util.getContactUserDetails
import app.dialer.util.getNotificationManager
import app.dialer.util.getPrefBoolean
import app.dialer.util.getStringResource
import app.dialer.util.shouldFlashForCall
import app.phonecalls.dialer.contacts.R
import app.phonecalls.dialer.contacts.activities.CallScreenActivity
import app.phonecalls.dialer.contacts.receivers.CallActionReceiver
import app.phonecalls.dialer.contacts.services.DialerCallService
import calls.isIncoming
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The in-call service's side of a call: opens the call screen, posts the incoming-call
 * notification with its answer and decline actions, and blinks the torch while a call rings.
 */
class CallServiceController(private val service: DialerCallService) {

    /**
     * Only state changes re-run update; details changes are not watched here.
     */
    private val callback = object : Call.Callback() {
        override fun onStateChanged(call: Call, state: Int) = update()
    }

    fun onCallAdded(call: Call) {
        call.registerCallback(callback)
        // A ringing call takes the whole screen only with the fullscreen_calls setting; otherwise
        // its notification offers it (full screen when Android shows it so, e.g. locked).
        if (!isIncoming(call) || service.getPrefBoolean("fullscreen_calls", false)) {
            service.startActivity(CallScreenActivity.IntentFactory.createIntent(service))
        }
        // update reads CallManager.calls, not the call passed in, so the notification depends on
        // that list holding the call.
        update()
        if (isIncoming(call)) {
            // The contact lookup runs on the IO dispatcher, and its result is then checked on the
            // main thread.
            CoroutineScope(Dispatchers.IO).launch {
                val flash = shouldFlashForCall(service, service.getContactUserDetails(call))
                withContext(Dispatchers.Main) {
                    // isIncoming is checked again because the call may have been answered or ended
                    // during the lookup. Without that check, the torch could start after update
                    // had already released it.
                    if (flash && isIncoming(call)) CallAnswerHelper.start(service)
                }
            }
        }
    }

    fun onCallRemoved(call: Call) {
        call.unregisterCallback(callback)
        update()
    }

    fun release() {
        // This is also update's branch when no call rings, so it runs on every such state change.
        // CallAnswerHelper.stop returns early when the torch is not active.
        CallAnswerHelper.stop()
        service.getNotificationManager().cancel(NOTIFICATION_ID)
    }

    /** Shows the notification while a call rings, and drops it with the torch once none does. */
    private fun update() {
        // With two ringing calls, only the first in CallManager's list is shown.
        val ringing = CallManager.calls.firstOrNull { isIncoming(it) }
        if (ringing == null) release() else showIncomingNotification(ringing)
    }

    private fun showIncomingNotification(call: Call) {
        val manager = service.getNotificationManager()
        // Re-creating an existing channel id keeps a single channel, so doing it on every update
        // does not add channels.
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, getStringResource(R.string.incoming_call, service), NotificationManager.IMPORTANCE_HIGH)
        )
        // Answer and decline share request code 0 but differ by action, so they stay separate
        // pending intents. FLAG_UPDATE_CURRENT refreshes each one in place.
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        val screen = PendingIntent.getActivity(service, 0, CallScreenActivity.IntentFactory.createIntent(service), flags)
        val answer = PendingIntent.getBroadcast(service, 0,
            Intent(service, CallActionReceiver::class.java).setAction("app.phonecalls.dialer.contacts.action.ACCEPT_CALL"), flags)
        val decline = PendingIntent.getBroadcast(service, 0,
            Intent(service, CallActionReceiver::class.java).setAction("app.phonecalls.dialer.contacts.action.DECLINE_CALL"), flags)
        // For a tel: handle, schemeSpecificPart is the number; a missing handle gives empty text.
        val number = call.details?.handle?.schemeSpecificPart.orEmpty()
        val notification = NotificationCompat.Builder(service, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_phone_vector)
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setOngoing(true)
            .setContentTitle(getStringResource(R.string.incoming_call, service))
            .setContentText(number)
            .setContentIntent(screen)
            .setFullScreenIntent(screen, true)
            .addAction(R.drawable.ic_call_end, getStringResource(R.string.decline, service), decline)
            .addAction(R.drawable.ic_phone_vector, getStringResource(R.string.answer, service), answer)
            .build()
        // Reusing NOTIFICATION_ID replaces the earlier notification instead of stacking a new one.
        manager.notify(NOTIFICATION_ID, notification)
    }

    companion object {
        const val CHANNEL_ID = "incoming_call_channel"
        const val NOTIFICATION_ID = 250
    }
}
