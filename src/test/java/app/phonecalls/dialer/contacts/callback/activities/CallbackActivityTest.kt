/*
 * Exercises CallbackActivity, the after-call screen, over a call log and contacts inserted by the
 * test. open() grants permissions, allows overlays, adds optional contacts, inserts one incoming
 * call, builds the activity and waits until the header subtitle is filled. One test walks the four
 * pager pages and the call list. The other clicks the header actions and checks the call placed
 * and each intent started, including the popup that lists a contact's other apps once such a data
 * row exists.
 */
package app.phonecalls.dialer.contacts.callback.activities

import android.Manifest
import android.content.ComponentName
import android.content.ContentUris
import android.content.Intent
import android.net.Uri
import android.provider.CallLog
import android.provider.ContactsContract
import android.provider.ContactsContract.PhoneLookup
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import androidx.core.content.contentValuesOf
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.callback.reminder.CallbackListFragment
import app.callback.reminder.CallbackReminderFragment
import app.callback.reminder.ContextHolder
import app.callback.reminder.SearchFilterFragment
import app.phonecalls.dialer.contacts.R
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

    /** The after-call screen over a log whose last call is an incoming one from [number], with [contacts] added. */
    private fun open(number: String = "7770", contacts: () -> Unit = {}): CallbackActivity {
        // The screen reads the call log and contacts and can place calls, so all of these
        // permissions are granted before it is built.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG,
            Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE)
        ShadowSettings.setCanDrawOverlays(true)
        HostProviders.install()
        // Contacts are added before the call is logged and before the activity is built, so they
        // already exist when the screen loads.
        contacts()
        // One incoming call from the given number, 65 seconds long, dated now, so it is the latest
        // entry in the log.
        app.contentResolver.insert(CallLog.Calls.CONTENT_URI, contentValuesOf("number" to number, "type" to CallLog.Calls.INCOMING_TYPE,
            "date" to System.currentTimeMillis(), "duration" to 65, "countryiso" to "US", "new" to 1, "photo_uri" to null, "subscription_id" to null))
        val activity = Robolectric.buildActivity(CallbackActivity::class.java).setup().get()
        // A non-empty subtitle is the sign that the header has loaded the last call.
        waitFor { activity.binding.subtitleText.text.isNotEmpty() }
        return activity
    }

    @Test
    fun theHeaderShowsTheLastCallAndEachPageOpensTheRecentCallsListingTheLog() {
        val activity = open()
        // With no matching contact, the subtitle shows the bare number.
        assertEquals("7770", activity.binding.subtitleText.text.toString())

        // Pages are expected in this order. The adapter tags each page fragment "f" plus its
        // position, which is how each one is found below.
        val pages = listOf(SearchFilterFragment::class.java, CallbackListFragment::class.java, CallbackReminderFragment::class.java, ContextHolder::class.java)
        pages.forEachIndexed { i, page ->
            activity.binding.viewPager.currentItem = i
            waitFor { activity.supportFragmentManager.findFragmentByTag("f$i")?.view != null }
            assertEquals(page, activity.supportFragmentManager.findFragmentByTag("f$i")!!.javaClass)
        }
        val list = activity.supportFragmentManager.findFragmentByTag("f1") as CallbackListFragment
        // The list page, at position 1, must list the single logged call, 7770.
        waitFor { list.adapter?.items?.isNotEmpty() == true }
        assertEquals(listOf("7770"), list.adapter!!.items.map { it.number })
    }

    @Test
    fun theHeaderCallsOpensTheDialerMessagesAndSavesTheNumberOrListsTheContactsApps() {
        val telecom = shadowOf(app.getSystemService(TelecomManager::class.java))
        // A default outgoing account lets a call button place a call through the shadowed
        // TelecomManager.
        telecom.setDefaultOutgoingPhoneAccount("tel", PhoneAccountHandle(ComponentName("com.android.phone", "Telephony"), "sim1"))
        val number = "+12025550143"
        val activity = open(number) {
            // Contact 3 gets the number, and a PhoneLookup row maps the same number to it with
            // lookup key key3.
            HostProviders.addContact(3, "Anna Lee", number)
            app.contentResolver.insert(Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number)), contentValuesOf(
                "display_name" to "Anna Lee", "lookup" to "key3", "type" to 2, "label" to null, "photo_uri" to null))
        }
        // imageViewD places a call to the number, while imageViewE opens the dialer with it
        // prefilled.
        activity.binding.imageViewD.performClick()
        assertEquals(number, telecom.lastOutgoingCall.address.schemeSpecificPart)
        activity.binding.imageViewE.performClick()
        shadowOf(activity).nextStartedActivity.let { assertEquals(Intent.ACTION_DIAL to "tel:$number", it.action to "tel:" + it.data!!.schemeSpecificPart) }
        // viewN starts an SMS to the number. With no other app data for the contact, viewO starts
        // an insert with the number in the phone extra.
        activity.binding.viewN.performClick()
        shadowOf(activity).nextStartedActivity.let { assertEquals(Intent.ACTION_SENDTO to "sms:$number", it.action to it.dataString) }
        activity.binding.viewO.performClick()
        shadowOf(activity).nextStartedActivity.let { assertEquals(Intent.ACTION_INSERT to number, it.action to it.getStringExtra(ContactsContract.Intents.Insert.PHONE)) }

        // Adds a data row with id 40 for contact 3, carrying a messaging app's profile mimetype
        // and account.
        app.contentResolver.insert(ContactsContract.Data.CONTENT_URI, contentValuesOf("_id" to 40, "contact_id" to 3, "data3" to "Message Anna",
            "mimetype" to "vnd.android.cursor.item/vnd.com.whatsapp.profile", "account_name" to "WhatsApp", "account_type" to "com.whatsapp"))
        // A new activity is built because the first one has already loaded its items without this
        // row.
        val withApps = Robolectric.buildActivity(CallbackActivity::class.java).setup().get()
        waitFor { withApps.items.isNotEmpty() }
        // Now that the contact has app data, viewO opens a popup listing it instead of starting an
        // insert. Clicking the first row must open that app's package on the data row's own URI,
        // Data/40.
        withApps.binding.viewO.performClick()
        val rows = shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rvUserDetails)
        waitFor { rows.childCount > 0 }
        rows.getChildAt(0).performClick()
        shadowOf(withApps).nextStartedActivity.let { assertEquals("com.whatsapp" to ContentUris.withAppendedId(ContactsContract.Data.CONTENT_URI, 40), it.`package` to it.data) }
    }
}
