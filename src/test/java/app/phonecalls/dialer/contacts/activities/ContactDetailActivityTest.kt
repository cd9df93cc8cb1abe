package app.phonecalls.dialer.contacts.activities

import android.Manifest
import android.content.ComponentName
import android.net.Uri
import android.provider.ContactsContract
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import android.view.View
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(HostRunner::class)
class ContactDetailActivityTest {
    private val app = ApplicationProvider.getApplicationContext<DialerApp>()

    /** Ann (two numbers and an email) opened from the contacts tab, as a tap on her row does. */
    private fun openAnn(): ContactDetailActivity {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE)
        HostProviders.install()
        HostProviders.addContact(1, "Ann", "5551", "5552")
        app.contentResolver.insert(ContactsContract.CommonDataKinds.Email.CONTENT_URI, contentValuesOf("contact_id" to 1,
            "raw_contact_id" to 1, "data1" to "ann@example.com", "data2" to 1, "data3" to null, "is_primary" to 0))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.menu_contact).performClick()
        waitFor { main.window.decorView.withText("Ann") != null }
        main.window.decorView.withText("Ann")!!.performClick()
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        return Robolectric.buildActivity(ContactDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    @Test
    fun detailsShowTheNameNumbersAndEmail() {
        val root = openAnn().window.decorView
        waitFor { root.withText("ann@example.com") != null }
        listOf("Ann", "5551", "5552", "ann@example.com").forEach { assertNotNull(it, root.withText(it)) }
    }

    @Test
    fun theStarActionTogglesStarredInTheProvider() {
        val details = openAnn()
        fun starred() = app.contentResolver.query(ContactsContract.Contacts.CONTENT_URI, arrayOf("starred"), "_id = 1", null, null)!!
            .use { it.moveToFirst(); it.getInt(0) }
        details.findViewById<View>(R.id.star_button).performClick()
        assertEquals(1, starred())
        details.findViewById<View>(R.id.star_button).performClick()
        assertEquals(0, starred())
    }

    @Test
    fun theCallActionCallsTheSelectedNumber() {
        val telecom = shadowOf(app.getSystemService(TelecomManager::class.java))
        telecom.setDefaultOutgoingPhoneAccount("tel", PhoneAccountHandle(ComponentName(app, "sim"), "1"))
        openAnn().findViewById<View>(R.id.call_button).performClick()
        assertEquals(Uri.parse("tel:5551"), telecom.onlyOutgoingCall.address)
    }
}
