/*
 * Exercises DialerCallService as an in-call service. Each test builds a Telecom Call by reflection
 * and adds it to the service; most then open CallScreenActivity the way Android would and drive
 * its buttons, while others use notification actions. Calls reach Telecom through a proxied
 * IInCallAdapter that records each method name with its arguments after the first into the telecom
 * list, so tests assert on that list rather than on a telephony stack. The @After step removes
 * every call still in CallManager from the service so no call leaks into the next test. settle
 * alternates real sleeps with looper idling for work that finishes off the main thread.
 */
package app.phonecalls.dialer.contacts.services

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.KeyguardManager
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.telecom.Call
import android.telecom.CallAudioState
import android.telecom.InCallAdapter
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.calls.CallManager
import app.dialer.util.getDialerDao
import app.phonecalls.dialer.contacts.R
import app.phonecalls.dialer.contacts.activities.CallScreenActivity
import app.phonecalls.dialer.contacts.worker.CallReminderWorker
import com.android.internal.telecom.IInCallAdapter
import entities.QuickResponse
import host.HostRunner
import host.waitFor
import host.withText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboCursor
import org.robolectric.shadows.CallDetailsBuilder
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter.from
import java.lang.reflect.Proxy
import java.time.Duration

@RunWith(HostRunner::class)
class DialerCallServiceTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A fresh service per test instance, created but never bound; every fake call is added to it.
     */
    private val service = Robolectric.buildService(DialerCallService::class.java).create().get()
    /** What the app asked Telecom to do with the call, as Telecom's adapter receives it. */
    private val telecom = mutableListOf<String>()

    /** Android hands a broadcast to each receiver that the manifest declares for it. */
    private fun deliver(intent: Intent) = app.packageManager.queryBroadcastReceivers(intent, 0).forEach {
        (Class.forName(it.activityInfo.name).getDeclaredConstructor().newInstance() as BroadcastReceiver).onReceive(app, intent)
    }

    @After
    fun hangUp() = CallManager.calls.toList().forEach { service.onCallRemoved(it) }

    /** A call in the given state as Telecom hands it to the in-call service. */
    private fun call(number: String, state: Int): Call {
        // Object methods such as equals or hashCode are answered by the telecom list itself; every
        // other adapter method is logged and returns null.
        val adapter = Proxy.newProxyInstance(IInCallAdapter::class.java.classLoader, arrayOf(IInCallAdapter::class.java)) { _, m, a ->
            if (m.declaringClass == Any::class.java) m.invoke(telecom, *(a ?: arrayOf())) else { telecom += "${m.name} ${a?.drop(1)}"; null } }
        // Calls the hidden Call constructor with a null Phone, id "1", the recording adapter and
        // this package.
        val call = ReflectionHelpers.callConstructor(Call::class.java, from(android.telecom.Phone::class.java, null), from(String::class.java, "1"),
            from(InCallAdapter::class.java, InCallAdapter(adapter as IInCallAdapter)), from(String::class.java, app.packageName), from(Int::class.javaPrimitiveType, 35))
        // Details and state are both set so code reading either sees the same state; the direction
        // is incoming whatever the state.
        shadowOf(call).setDetails(CallDetailsBuilder.newBuilder().setHandle(Uri.parse("tel:$number")).setState(state)
            .setCallDirection(Call.Details.DIRECTION_INCOMING).build())
        shadowOf(call).setState(state)
        // Adding the call to the service is what starts its ringing or in-call handling.
        service.onCallAdded(call)
        return call
    }

    /**
     * Checks before each wait, so a condition already true returns at once; after 100 rounds,
     * about two seconds of real sleep, it returns without failing and leaves the failure to the
     * assertion that follows.
     */
    private fun settle(until: () -> Boolean) {
        for (step in 0 until 100) {
            if (until()) return
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * single fails unless exactly one notification is on the incoming-call channel.
     */
    private fun incomingNotification(): Notification = shadowOf(app.getSystemService(NotificationManager::class.java))
        .allNotifications.single { it.channelId == "incoming_call_channel" }

    /** The call screen as Android opens it: the ringing call's full-screen intent over the lock screen, else the one started. */
    private fun callScreen(): CallScreenActivity {
        // The keyguard is locked before the activity is built, so the screen starts as it would
        // over the lock screen.
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        // A started activity is used when there is one; otherwise the ringing notification's
        // full-screen intent is, which fails through single when no incoming notification exists.
        val opened = shadowOf(app).nextStartedActivity ?: shadowOf(incomingNotification().fullScreenIntent).savedIntent
        return Robolectric.buildActivity(CallScreenActivity::class.java, opened).setup().get()
    }

    @Test
    fun aRingingCallOpensTheCallScreenWithTheCallersNameAndSlidingAnswersIt() {
        val contact = RoboCursor()
        contact.setColumnNames(listOf(Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.PHOTO_URI, Phone.STARRED))
        contact.setResults(arrayOf(arrayOf<Any>(7, "Anna", "", 0)))
        shadowOf(app.contentResolver).setCursor(Phone.CONTENT_URI, contact)
        call("5550100", Call.STATE_RINGING)

        val screen = callScreen()
        val name = screen.findViewById<TextView>(R.id.caller_name)
        // The name is filled in after the contact query, so the test waits for it before
        // asserting.
        settle { name.text.toString() == "Anna" }
        assertEquals("Anna", name.text.toString())

        val slider = screen.findViewById<View>(R.id.slide_to_answer)
        // Down at x 0, a move to the slider's full width and up there make one full drag, which
        // must yield exactly one answerCall.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to slider.width.toFloat(), MotionEvent.ACTION_UP to slider.width.toFloat())) {
            slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 1f, 0))
        }
        assertEquals(listOf("answerCall [0]"), telecom)
    }

    @Test
    fun anOutgoingCallOpensTheCallScreenShowingDialing() {
        call("5550100", Call.STATE_DIALING)
        val screen = callScreen()
        assertEquals(app.getString(R.string.dialing), screen.findViewById<TextView>(R.id.call_status).text.toString())
    }

    @Test
    fun theIncomingCallNotificationsDeclineRejectsTheCall() {
        call("5550100", Call.STATE_RINGING)
        // The first action is taken as decline; its saved intent is delivered straight to the
        // manifest's receivers.
        deliver(shadowOf(incomingNotification().actions[0].actionIntent).savedIntent)
        shadowOf(Looper.getMainLooper()).idle()
        // rejectCall with false and null means no text message goes with the rejection.
        assertEquals(listOf("rejectCall [false, null]"), telecom)
    }

    /** WorkManager's clock made Robolectric's (see CallbackReminderFragmentTest), so the delayed reminder can come due. */
    @Test
    @Config(instrumentedPackages = ["androidx.work"])
    fun remindMeInFiveMinutesQueuesTheReminderAndRejectsTheCall() {
        app.applicationInfo.processName = app.packageName
        call("5550100", Call.STATE_RINGING)
        val screen = callScreen()
        screen.findViewById<View>(R.id.remind_button).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Item 0 is the choice the test name gives as five minutes.
        dialog.listView.performItemClick(null, 0, 0)
        settle { telecom.isNotEmpty() }

        assertEquals(listOf("rejectCall [false, null]"), telecom)
        // The reminder is found by the tag holding the worker's class name, and exactly one must
        // be enqueued.
        val work = WorkManager.getInstance(app).getWorkInfosByTag(CallReminderWorker::class.java.name).get().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)

        // Permissions and a default outgoing account are set only now, before the reminder comes
        // due, since its action places a call.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE)
        val telecomManager = app.getSystemService(TelecomManager::class.java)
        shadowOf(telecomManager).setDefaultOutgoingPhoneAccount("tel", PhoneAccountHandle(ComponentName(app, "sim"), "1"))
        // Six minutes of looper time passes the five-minute delay, so with WorkManager on
        // Robolectric's clock the reminder runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        waitFor { notifications.allNotifications.any { it.channelId == "call_reminder_channel" } }
        // The reminder notification's first action is delivered as the call-back.
        deliver(shadowOf(notifications.allNotifications.single { it.channelId == "call_reminder_channel" }.actions[0].actionIntent).savedIntent)
        assertEquals(Uri.parse("tel:5550100"), shadowOf(telecomManager).onlyOutgoingCall.address)
    }

    @Test
    fun aQuickResponseChosenOnTheCallScreenRejectsTheCallWithItsText() {
        // The quick response is stored in the app database before the call rings, so the dialog
        // can list it.
        runBlocking(Dispatchers.IO) { app.getDialerDao().insertQuickResponse(QuickResponse(null, "On my way", false)) }
        call("5550100", Call.STATE_RINGING)
        callScreen().findViewById<View>(R.id.message_icon).performClick()
        settle { ShadowDialog.getLatestDialog() is AlertDialog }
        val choices = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // The item is found by its text, not by position, since other responses may be listed too.
        choices.performItemClick(null, (0 until choices.count).first { choices.getItemAtPosition(it) == "On my way" }, 0)
        // true with the text means the call is rejected with that message.
        assertEquals(listOf("rejectCall [true, On my way]"), telecom)
    }

    @Test
    fun theAudioRouteSheetSwitchesTheServiceToTheChosenRoute() {
        // Earpiece, speaker and Bluetooth are supported, so the sheet can offer the speaker route.
        shadowOf(service).setSupportedRouteMask(CallAudioState.ROUTE_EARPIECE or CallAudioState.ROUTE_SPEAKER or CallAudioState.ROUTE_BLUETOOTH)
        call("5550100", Call.STATE_ACTIVE)
        callScreen().findViewById<View>(R.id.audio_route_button).performClick()
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        settle { sheet.withText(app.getString(R.string.audio_route_speaker)) != null }
        (sheet.withText(app.getString(R.string.audio_route_speaker))!!.parent as View).performClick()
        // The service's own audio state must show speaker, proving the sheet reached the service.
        assertEquals(CallAudioState.ROUTE_SPEAKER, service.callAudioState.route)
    }

    @Test
    fun muteHoldAndKeypadReachTheServiceAndTheCall() {
        call("5550100", Call.STATE_ACTIVE)
        val screen = callScreen()
        screen.findViewById<View>(R.id.mute_button).performClick()
        screen.findViewById<View>(R.id.hold_button).performClick()
        screen.findViewById<View>(R.id.dialpad_5).performClick()

        assertTrue(service.callAudioState.isMuted)
        // The list must hold only the hold and the tone for 5, in that order; mute shows in the
        // service's audio state instead.
        assertEquals(listOf("holdCall []", "playDtmfTone [5]"), telecom)
    }

    @Test
    fun withFlashOnARingingCallBlinksTheTorchUntilAnswered() {
        // One camera, id "0", reporting a flash unit.
        val camera = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(camera).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        val cameras = shadowOf(app.getSystemService(CameraManager::class.java))
        cameras.addCamera("0", camera)
        // commit writes the setting synchronously, before the call arrives.
        app.getSharedPreferences("${app.packageName}_myprefs", 0).edit().putBoolean("flash_enabled", true).commit()

        call("5550100", Call.STATE_RINGING)
        // A read that throws counts as off while waiting for the torch.
        settle { runCatching { cameras.getTorchMode("0") }.getOrDefault(false) }
        assertTrue(cameras.getTorchMode("0"))

        // The second action of the incoming notification is taken as answer.
        deliver(shadowOf(incomingNotification().actions[1].actionIntent).savedIntent)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("answerCall [0]"), telecom)
        // Answering must leave the torch off.
        assertFalse(cameras.getTorchMode("0"))
    }
}
