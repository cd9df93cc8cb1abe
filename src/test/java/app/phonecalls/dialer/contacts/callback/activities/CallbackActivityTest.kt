package app.phonecalls.dialer.contacts.callback.activities

import android.Manifest
import android.content.ComponentName
import android.provider.CallLog
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import androidx.core.content.contentValuesOf
import androidx.test.core.app.ApplicationProvider
import app.callback.reminder.CallbackListFragment
import app.callback.reminder.CallbackReminderFragment
import app.callback.reminder.ContextHolder
import app.callback.reminder.SearchFilterFragment
import app.phonecalls.dialer.contacts.app.DialerApp
import host.HostProviders
import host.HostRunner
import host.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

@RunWith(HostRunner::class)
class CallbackActivityTest {
    private val app = ApplicationProvider.getApplicationContext<DialerApp>()

    /** The after-call screen over a log whose last call is an incoming one from 7770. */
    private fun open(): CallbackActivity {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG,
            Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE)
        ShadowSettings.setCanDrawOverlays(true)
        HostProviders.install()
        app.contentResolver.insert(CallLog.Calls.CONTENT_URI, contentValuesOf("number" to "7770", "type" to CallLog.Calls.INCOMING_TYPE,
            "date" to System.currentTimeMillis(), "duration" to 65, "countryiso" to "US", "new" to 1, "photo_uri" to null, "subscription_id" to null))
        val activity = Robolectric.buildActivity(CallbackActivity::class.java).setup().get()
        waitFor { activity.binding.subtitleText.text.toString() == "7770" }
        return activity
    }

    @Test
    fun theHeaderShowsTheLastCallAndEachPageOpensTheRecentCallsListingTheLog() {
        val activity = open()
        assertEquals("7770", activity.binding.subtitleText.text.toString())

        val pages = listOf(SearchFilterFragment::class.java, CallbackListFragment::class.java, CallbackReminderFragment::class.java, ContextHolder::class.java)
        pages.forEachIndexed { i, page ->
            activity.binding.viewPager.currentItem = i
            waitFor { activity.supportFragmentManager.findFragmentByTag("f$i")?.view != null }
            assertEquals(page, activity.supportFragmentManager.findFragmentByTag("f$i")!!.javaClass)
        }
        val list = activity.supportFragmentManager.findFragmentByTag("f1") as CallbackListFragment
        waitFor { list.adapter?.items?.isNotEmpty() == true }
        assertEquals(listOf("7770"), list.adapter!!.items.map { it.number })
    }

    @Test
    fun theHeaderMessagesFromTheMessageButtonAndCallsFromTheAreaRoundTheCallButton() {
        val telecom = shadowOf(app.getSystemService(TelecomManager::class.java))
        telecom.setDefaultOutgoingPhoneAccount("tel", PhoneAccountHandle(ComponentName("com.android.phone", "Telephony"), "sim1"))
        val activity = open()
        activity.binding.imageViewE.performClick()
        assertEquals("sms:7770", shadowOf(activity).nextStartedActivity.dataString)
        activity.binding.viewN.performClick()
        assertEquals("tel:7770", telecom.lastOutgoingCall.address.toString())
    }
}
