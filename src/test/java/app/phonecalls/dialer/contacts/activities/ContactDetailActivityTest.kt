/*
 * Robolectric tests of ContactDetailActivity against the host providers. openAnn seeds contact 1
 * "Ann" with two numbers, an email, a birthday and a phone-lookup row. It can also add two calls
 * to the log. It then reaches the detail screen through MainActivity, as a user would, and builds
 * the activity from the intent that click started. Each test then acts on the screen and checks
 * the provider, telecom, blocked-number or shortcut state that results.
 */
package app.phonecalls.dialer.contacts.activities

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ShortcutManager
import android.net.Uri
import android.provider.BlockedNumberContract
import android.provider.CallLog
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Event
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import android.view.View
import androidx.core.content.IntentCompat
import androidx.core.content.contentValuesOf
import androidx.test.core.app.ApplicationProvider
import app.phonecalls.dialer.contacts.R
import app.phonecalls.dialer.contacts.app.DialerApp
import host.HostProviders
import host.HostRunner
import host.waitFor
import host.withText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(HostRunner::class)
class ContactDetailActivityTest {
    private val app = ApplicationProvider.getApplicationContext<DialerApp>()

    /**
     * Ann (two numbers, an email, a birthday) opened from the contacts tab, as a tap on her row does; or, with two
     * calls from [calls] in the call log, by the details button of their recents row [row].
     */
    private fun openAnn(calls: String? = null, row: String = "Ann"): ContactDetailActivity {
        // Contact and call-log permissions are granted up front, so neither screen stops at a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG)
        HostProviders.install()
        // Contact 1 with numbers 5551 and 5552.
        HostProviders.addContact(1, "Ann", "5551", "5552")
        fun add(uri: Uri, vararg values: Pair<String, Any?>) = app.contentResolver.insert(uri, contentValuesOf(*values))
        // Email row of type 1 for raw contact 1, not primary.
        add(ContactsContract.CommonDataKinds.Email.CONTENT_URI, "contact_id" to 1, "raw_contact_id" to 1,
            "data1" to "ann@example.com", "data2" to 1, "data3" to null, "is_primary" to 0)
        // A birthday event row dated 1990-04-01.
        add(ContactsContract.Data.CONTENT_URI, "contact_id" to 1, "raw_contact_id" to 1, "mimetype" to Event.CONTENT_ITEM_TYPE,
            "data1" to "1990-04-01", "data2" to Event.TYPE_BIRTHDAY, "data3" to null)
        // Ann for a phone lookup of 5551 (the host reads the number as the row id).
        add(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, "_id" to 5551, "display_name" to "Ann", "lookup" to "key1",
            "type" to 2, "label" to null, "photo_uri" to null)
        // With [calls] set, two incoming calls (type 1) one second apart are added.
        repeat(if (calls == null) 0 else 2) { i -> add(CallLog.Calls.CONTENT_URI, "number" to calls, "type" to 1,
            "date" to System.currentTimeMillis() - i * 1000, "duration" to 10, "countryiso" to "US", "new" to 0,
            "photo_uri" to null, "subscription_id" to null) }
        val root = Robolectric.buildActivity(MainActivity::class.java).setup().get().window.decorView
        // With no calls, Ann is reached through the contacts tab. Otherwise the row is looked for
        // on the tab MainActivity starts on.
        if (calls == null) root.findViewById<View>(R.id.menu_contact).performClick()
        waitFor { root.withText(row) != null }
        val tap = root.withText(row)!!
        (if (calls == null) tap else (tap.parent as View).findViewById<View>(R.id.action_button)).performClick()
        // Peeking leaves the intent queued, so the next line can consume it.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        return Robolectric.buildActivity(ContactDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    @Test
    fun fromARecentCallDetailsShowTheNameNumbersEmailBirthdayAndCallHistory() {
        // 5551 resolves to Ann through the lookup row, so the two calls show as "Ann (2)".
        val details = openAnn("5551", "Ann (2)")
        val root = details.window.decorView
        // Details load after setup, so the test waits for the birthday label and both call rows.
        waitFor { root.withText("Birthday") != null && details.binding.callLogList.childCount == 2 }
        // Each expected text doubles as its own failure message.
        listOf("Ann", "5551", "5552", "ann@example.com", "1990-04-01", "Birthday").forEach { assertNotNull(it, root.withText(it)) }
        assertEquals(2, details.binding.callLogList.childCount)
    }

    @Test
    fun theShareActionSendsTheContactAsAVCard() {
        openAnn().findViewById<View>(R.id.share_button).performClick()
        val sent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        // The vCard uri ends in Ann's lookup key "key1".
        assertEquals(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_VCARD_URI, "key1"),
            IntentCompat.getParcelableExtra(sent, Intent.EXTRA_STREAM, Uri::class.java))
    }

    @Test
    fun aRecentCallOfAnUnknownNumberOffersToAddIt() {
        // 7770 matches no contact, so its recents row shows the number with the call count.
        val add = openAnn("7770", "7770 (2)").findViewById<View>(R.id.add_contact_button)
        assertTrue(add.isShown)
        add.performClick()
        val insert = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_INSERT, insert.action)
        // The insert form is prefilled with the unknown number.
        assertEquals("7770", insert.getStringExtra(ContactsContract.Intents.Insert.PHONE))
    }

    @Test
    fun theStarActionTogglesStarredInTheProvider() {
        val details = openAnn()
        // Reads contact 1's starred flag straight from the provider.
        fun starred() = app.contentResolver.query(ContactsContract.Contacts.CONTENT_URI, arrayOf("starred"), "_id = 1", null, null)!!
            .use { it.moveToFirst(); it.getInt(0) }
        details.findViewById<View>(R.id.star_button).performClick()
        assertEquals(1, starred())
        // A second press must clear the flag again.
        details.findViewById<View>(R.id.star_button).performClick()
        assertEquals(0, starred())
    }

    @Test
    fun theCallActionCallsTheSelectedNumber() {
        val telecom = shadowOf(app.getSystemService(TelecomManager::class.java))
        // A default outgoing account keeps the SIM chooser from appearing.
        telecom.setDefaultOutgoingPhoneAccount("tel", PhoneAccountHandle(ComponentName(app, "sim"), "1"))
        openAnn().findViewById<View>(R.id.call_button).performClick()
        // The first number, 5551, is the selected one.
        assertEquals(Uri.parse("tel:5551"), telecom.onlyOutgoingCall.address)
    }

    @Test
    fun asTheDefaultDialerANumbersBlockLabelBlocksIt() {
        // Being the default dialer lets the screen show the block label and write blocked numbers.
        shadowOf(app.getSystemService(TelecomManager::class.java)).setDefaultDialerPackage(app.packageName)
        val root = openAnn().window.decorView
        waitFor { root.withText("Block") != null }
        root.withText("Block")!!.performClick()
        waitFor { root.withText("Unblock") != null }
        // Blocking is checked in BlockedNumberContract, not only by the label change.
        assertTrue(BlockedNumberContract.isBlocked(app, "5551"))
    }

    @Test
    fun createShortcutOfAContactWithNoPhotoPinsItWithTheAppIcon() {
        openAnn().findViewById<View>(R.id.shortcut_button).performClick()
        val pinned = app.getSystemService(ShortcutManager::class.java).pinnedShortcuts.single()
        // The shortcut id is "contacts_" plus the contact id, 1.
        assertEquals("contacts_1", pinned.id)
        // With no photo, the pinned icon is the app's launcher mipmap.
        assertEquals(R.mipmap.ic_launcher, pinned.icon.resId)
    }
}
