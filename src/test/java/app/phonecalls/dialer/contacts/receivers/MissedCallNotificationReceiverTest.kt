/*
 * Tests the missed-call notification path under Robolectric. A faked call-log cursor stands in for
 * Android's log, and the ACTION_SHOW_MISSED_CALLS_NOTIFICATION broadcast goes to whichever
 * receivers the manifest declares. The posted notification, its tap intent and its first action
 * are then checked. The @Before step runs ahead of every test, making the app the default dialer
 * with call-log, contacts, phone-state and call permissions granted. Work started by a broadcast
 * may finish off the main thread, so the tests alternate real sleeps with looper idling until a
 * result shows or the rounds run out.
 */
package app.phonecalls.dialer.contacts.receivers

import android.Manifest
import android.app.ActivityManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.CallLog.Calls
import android.provider.ContactsContract.PhoneLookup
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import androidx.test.core.app.ApplicationProvider
import app.phonecalls.dialer.contacts.activities.SplashActivity
import host.HostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboCursor
import java.time.Duration

@RunWith(HostRunner::class)
class MissedCallNotificationReceiverTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Shadow of the app's NotificationManager, read after each broadcast to find what was posted.
     */
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

    /** Android hands a broadcast to each receiver that the manifest declares for it. */
    private fun deliver(intent: Intent) = app.packageManager.queryBroadcastReceivers(intent, 0).forEach {
        (Class.forName(it.activityInfo.name).getDeclaredConstructor().newInstance() as BroadcastReceiver).onReceive(app, intent)
    }

    @Before
    fun defaultDialer() {
        shadowOf(app.getSystemService(TelecomManager::class.java)).setDefaultDialerPackage(app.packageName)
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG,
            Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE)
    }

    /** Android's call log holds these new missed calls; Android then asks the default dialer to show them. */
    private fun showMissedCalls(vararg numbers: String): Notification {
        val log = RoboCursor()
        // Row i gets id i+1, a date one minute earlier per row, missed type, new flag 1 and
        // country "US"; two numbers give ids 1 and 2 dated 1_700_000_000_000 and
        // 1_699_999_940_000.
        log.setColumnNames(listOf(Calls._ID, Calls.NUMBER, Calls.DATE, Calls.TYPE, Calls.DURATION, Calls.NEW,
            Calls.COUNTRY_ISO, Calls.CACHED_PHOTO_URI, Calls.PHONE_ACCOUNT_ID))
        log.setResults(numbers.mapIndexed { i, n -> arrayOf<Any>(i + 1, n, 1_700_000_000_000L - i * 60_000, Calls.MISSED_TYPE, 0, 1, "US", "", "") }.toTypedArray())
        // The cursor is tied to this exact URI, with the limit parameter "200", so the receiver's
        // query must build the same URI to get these rows.
        shadowOf(app.contentResolver).setCursor(Calls.CONTENT_URI.buildUpon().appendQueryParameter(Calls.LIMIT_PARAM_KEY, "200").build(), log)
        // setPackage keeps the broadcast to this app's receivers, and the count extra equals the
        // number of log rows.
        deliver(Intent(TelecomManager.ACTION_SHOW_MISSED_CALLS_NOTIFICATION).setPackage(app.packageName)
            .putExtra(TelecomManager.EXTRA_NOTIFICATION_COUNT, numbers.size))
        // Up to 100 rounds of a 20 ms real sleep plus 100 ms of looper time give background work
        // about two seconds of real time, stopping at the first posted notification.
        for (step in 0 until 100) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (notifications.allNotifications.isNotEmpty()) break
        }
        // single() fails when nothing or more than one notification was posted, so several missed
        // calls must share one notification.
        return notifications.allNotifications.single()
    }

    @Test
    fun twoMissedCallsPostOneNotificationWithTheCount() {
        val notification = showMissedCalls("5550100", "5550199")
        assertEquals("missed_call_channel", notification.channelId)
        // Only the presence of the count is checked, so the text's wording is free to change.
        assertTrue(notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("2"))
    }

    @Test
    fun aTapWithTheAppInTheBackgroundStartsItOnTheMissedCalls() {
        val notification = showMissedCalls("5550100", "5550199")
        // An empty process list makes the app look not running, the case this test covers.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(emptyList())
        // Replays the tap by delivering the content intent's saved intent to the receivers
        // matching it; the splash start read next comes from that delivery.
        deliver(shadowOf(notification.contentIntent).savedIntent)
        val splash = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, splash.component!!.className)
        assertTrue(splash.getBooleanExtra("missed_call", false))
    }

    @Test
    fun oneMissedCallFromAContactNamesItAndItsCallBackActionCallsAndMarksTheCallsRead() {
        val contact = RoboCursor()
        contact.setColumnNames(listOf(PhoneLookup.DISPLAY_NAME, PhoneLookup.LOOKUP_KEY, PhoneLookup.TYPE, PhoneLookup.LABEL, PhoneLookup.PHOTO_URI))
        contact.setResults(arrayOf(arrayOf<Any?>("Anna", "anna-key", 2, null, "")))
        // Only a lookup of "5550100" gets this row, so the contact's name showing proves the
        // lookup used the caller's number.
        shadowOf(app.contentResolver).setCursor(Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, "5550100"), contact)
        val sim = PhoneAccountHandle(ComponentName("com.android.phone", "Telephony"), "sim1")
        // Gives the tel scheme a default outgoing account, so placing the call-back has an account
        // to use.
        shadowOf(app.getSystemService(TelecomManager::class.java)).setDefaultOutgoingPhoneAccount("tel", sim)

        val notification = showMissedCalls("5550100")
        assertEquals("Anna", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(2, notification.actions.size)

        // The first action is taken as call back.
        deliver(shadowOf(notification.actions[0].actionIntent).savedIntent)
        // Waits up to 50 rounds, about one second of real sleep, for the call-log update that the
        // action's work ends with.
        for (step in 0 until 50) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (shadowOf(app.contentResolver).updateStatements.isNotEmpty()) break
        }
        val placed = shadowOf(app.getSystemService(TelecomManager::class.java)).lastOutgoingCall
        assertEquals("tel:5550100", placed.address.toString())
        // Exactly one update is expected, and it must set Calls.NEW to 0, marking the missed calls
        // read.
        assertEquals(0, shadowOf(app.contentResolver).updateStatements.single().contentValues.getAsInteger(Calls.NEW))
    }
}
