/*
 * Receives the system's show-missed-calls broadcast and the app's own missed-call notification
 * actions. For the system broadcast, it stores the count, posts a `MissedCallsEvent` on the
 * default `EventBus`, and refreshes the notification on a background coroutine. The mark-as-old,
 * call-back and SMS actions share one prelude: they mark missed calls as old and clear the
 * system's missed-call notification, each step only when its permission check passes. Call-back
 * and SMS then act on the number extra. The go-to-recent action posts the event if the app is
 * already in the foreground; otherwise it starts the splash screen.
 */
package app.phonecalls.dialer.contacts.receivers

import app.dialer.util.PermissionUtils as RuntimePermissions
import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telecom.TelecomManager
import app.calls.MissedCallMarker
import app.calls.MissedCallNotificationUpdater
import app.dialer.util.PermissionUtils
import app.dialer.util.callNumber
import app.dialer.util.getTelecomManager
import app.dialer.util.sendSms
import app.dialer.util.setPrefInt
import app.phonecalls.dialer.contacts.activities.SplashActivity
import events.MissedCallsEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class MissedCallNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        if (intent == null) {
            return
        }

        when (intent.action) {
            TelecomManager.ACTION_SHOW_MISSED_CALLS_NOTIFICATION -> {
                // A missing count extra stores -1 as the `missed_call_count` preference.
                val count = intent.getIntExtra(TelecomManager.EXTRA_NOTIFICATION_COUNT, -1)
                val phoneNumber = intent.getStringExtra(TelecomManager.EXTRA_NOTIFICATION_PHONE_NUMBER)
                context.setPrefInt(count, "missed_call_count")
                EventBus.getDefault().post(MissedCallsEvent())
                // The refresh runs on the IO dispatcher in a new scope, so it goes on after
                // `onReceive` has returned.
                CoroutineScope(Dispatchers.IO).launch(block = MissedCallNotificationUpdater(context))
            }

            "app.phonecalls.dialer.contacts.action.ACTION_MARK_NEW_MISSED_CALLS_AS_OLD" -> {
                // `RuntimePermissions` is an alias of `PermissionUtils`; missed calls are marked
                // as old in the background only when its check passes.
                if (RuntimePermissions.isGranted(context)) {
                    CoroutineScope(Dispatchers.IO).launch(block = MissedCallMarker(context))
                }
                if (PermissionUtils.hasPermission(context, "android.permission.MODIFY_PHONE_STATE")) {
                    // `cancelMissedCallsNotification` requires `MODIFY_PHONE_STATE`, so it is
                    // called only when that permission is held.
                    context.getTelecomManager().cancelMissedCallsNotification()
                }
            }

            "app.phonecalls.dialer.contacts.action.CALL_BACK_FROM_MISSED_CALL_NOTIFICATION" -> {
                val number = intent.getStringExtra("app.phonecalls.dialer.contacts.extra.MISSED_CALL_NUMBER")
                if (RuntimePermissions.isGranted(context)) {
                    CoroutineScope(Dispatchers.IO).launch(block = MissedCallMarker(context))
                }
                if (PermissionUtils.hasPermission(context, "android.permission.MODIFY_PHONE_STATE")) {
                    context.getTelecomManager().cancelMissedCallsNotification()
                }
                // With no number extra, calls are still marked and the notification cleared, but
                // nothing is dialled.
                number?.let { context.callNumber(it) }
            }

            "app.phonecalls.dialer.contacts.action.SEND_SMS_FROM_MISSED_CALL_NOTIFICATION" -> {
                val number = intent.getStringExtra("app.phonecalls.dialer.contacts.extra.MISSED_CALL_NUMBER")
                if (RuntimePermissions.isGranted(context)) {
                    CoroutineScope(Dispatchers.IO).launch(block = MissedCallMarker(context))
                }
                if (PermissionUtils.hasPermission(context, "android.permission.MODIFY_PHONE_STATE")) {
                    context.getTelecomManager().cancelMissedCallsNotification()
                }
                // As with call-back, a missing number still marks and clears, and only the SMS is
                // skipped.
                number?.let { context.sendSms(it, newTask = true) }
            }

            "app.phonecalls.dialer.contacts.action.ACTION_GO_TO_RECENT" -> {
                var isApp = false
                val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                // `runningAppProcesses` can return null; `isApp` then stays false and the splash
                // path is taken.
                val processes = activityManager.runningAppProcesses
                if (processes != null) {
                    for (process in processes) {
                        if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                            // Only a foreground process named exactly like the package counts as
                            // the app being open.
                            if (process.processName == context.packageName) {
                                isApp = true
                                break
                            }
                        }
                    }
                }
                if (isApp) {
                    // With the app in front, the event alone lets open screens react, and no
                    // activity is started.
                    EventBus.getDefault().post(MissedCallsEvent())
                } else {
                    val splash = Intent(context, SplashActivity::class.java)
                    // `NEW_TASK` is required because a receiver's context has no task to start an
                    // activity into.
                    splash.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // Splash hands the flag on to MainActivity, which opens the recents on the missed calls.
                    splash.putExtra("missed_call", true)
                    context.startActivity(splash)
                }
            }
        }
    }
}
