/*
 * Handles the accept and decline call broadcasts; any other action is ignored. Accept brings up
 * the call screen, answers the call held by `CallManager`, then calls `CallAnswerHelper.stop`.
 * Decline hands off to `CallManager.reject`.
 */
package app.phonecalls.dialer.contacts.receivers

import app.calls.answer.CallAnswerHelper
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.calls.CallManager
import app.phonecalls.dialer.contacts.activities.CallScreenActivity

class CallActionReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "app.phonecalls.dialer.contacts.action.ACCEPT_CALL" -> {
                context.startActivity(CallScreenActivity.IntentFactory.createIntent(context))
                // 0 answers as audio only
                CallManager.call?.answer(0)
                // Runs even when `CallManager` has no call, since the answer above is then
                // silently skipped.
                CallAnswerHelper.stop()
            }

            "app.phonecalls.dialer.contacts.action.DECLINE_CALL" -> {
                CallManager.reject(null, false)
            }
        }
    }
}
