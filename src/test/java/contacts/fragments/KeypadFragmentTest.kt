/*
 * Tests the keypad tab of MainActivity with Telecom shadowed. The keypad helper grants the call
 * and contacts permissions, sets a default outgoing account, opens the tab and clears any number
 * left from before. The tests type digits and check the display, the tones and the placed call,
 * edit the number, and match contacts to the typed digits. They also assign and use a speed-dial
 * digit through the contact picker. The key ids do not match what they type: key3, key4 and key5
 * type 1, 2 and 3, key1 deletes, key2 types 0 and key14 calls.
 */
package contacts.fragments

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.DialogInterface
import android.net.Uri
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import app.phonecalls.dialer.contacts.R
import app.phonecalls.dialer.contacts.activities.ContactActivity
import app.phonecalls.dialer.contacts.activities.ContactDetailActivity
import app.phonecalls.dialer.contacts.activities.MainActivity
import app.phonecalls.dialer.contacts.app.DialerApp
import host.HostProviders
import host.HostRunner
import host.waitFor
import host.withText
import models.UserContact
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToneGenerator

@RunWith(HostRunner::class)
class KeypadFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<DialerApp>()
    /**
     * Shadow of the TelecomManager, used both to set the default account and to read the calls the
     * keypad places.
     */
    private val telecom = shadowOf(app.getSystemService(TelecomManager::class.java))

    /** MainActivity with its keypad tab tapped, the call permissions granted and a SIM as Telecom's default. */
    private fun keypad(): MainActivity {
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        // Gives Telecom a default outgoing account for the "tel" scheme before the screen starts.
        telecom.setDefaultOutgoingPhoneAccount("tel", PhoneAccountHandle(ComponentName(app, "sim"), "1"))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.menu_keypad).performClick()
        waitFor { main.findViewById<View>(R.id.key3) != null }
        // A long-press on delete clears the number the keypad keeps from before.
        main.findViewById<View>(R.id.key1).performLongClick()
        return main
    }

    @Test
    fun typedDigitsShowWithTonesAndTheCallButtonCallsThem() {
        val main = keypad()
        listOf(R.id.key3, R.id.key4, R.id.key5).forEach { main.findViewById<View>(it).performClick() }
        // Each typed digit plays one tone, so three keys give three played tones.
        waitFor { ShadowToneGenerator.getPlayedTones().size == 3 }
        assertEquals("123", main.findViewById<TextView>(R.id.numberDisplay).text.toString())
        assertEquals(3, ShadowToneGenerator.getPlayedTones().size)

        main.findViewById<View>(R.id.key14).performClick()
        // key14 calls the displayed number, which shows up as the only outgoing call, with address
        // tel:123.
        assertEquals(Uri.parse("tel:123"), telecom.onlyOutgoingCall.address)
    }

    @Test
    fun deleteTakesOneDigitLongZeroGivesPlusAndThePastePopupPastesTheClipboard() {
        val main = keypad()
        val display = main.findViewById<TextView>(R.id.numberDisplay)
        listOf(R.id.key3, R.id.key4).forEach { main.findViewById<View>(it).performClick() }
        main.findViewById<View>(R.id.key1).performClick()
        main.findViewById<View>(R.id.key2).performLongClick()
        // Traced: key3 and key4 give "12", the click on key1 deletes back to "1", and the long
        // press on key2, the 0 key, appends "+" to give "1+".
        assertEquals("1+", display.text.toString())

        app.getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText("number", "(555) 010-0"))
        display.performLongClick()
        // The long press on the display opens a popup window. Its paste view replaces the number
        // with the clipboard text reduced to its digits, so "(555) 010-0" becomes "5550100".
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.textPasted).performClick()
        assertEquals("5550100", display.text.toString())
    }

    @Test
    fun aMatchingContactIsHintedAndTheSheetOpensItsDetails() {
        HostProviders.install()
        HostProviders.addContact(1, "Ann", "5551")
        HostProviders.addContact(2, "Bob", "5552")
        val main = keypad()
        main.findViewById<View>(R.id.key7).performClick()
        main.findViewById<View>(R.id.key7).performClick()
        val hint = main.findViewById<TextView>(R.id.hintOne)
        // Two presses of key7 type "55", which matches both 5551 and 5552; the first hint shows
        // Ann.
        waitFor { hint.text.toString() == "Ann" }
        assertEquals("Ann", hint.text.toString())

        // Tapping the second hint opens a sheet in which Bob is listed, and tapping Bob starts
        // ContactDetailActivity with his contact.
        main.findViewById<View>(R.id.hintTwo).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        waitFor { sheet.window!!.decorView.withText("Bob") != null }
        sheet.window!!.decorView.withText("Bob")!!.performClick()
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val details = shadowOf(app).nextStartedActivity
        assertEquals(ContactDetailActivity::class.java.name, details.component!!.className)
        assertEquals("Bob", details.getParcelableExtra("user_contact", UserContact::class.java)!!.displayName)
    }

    @Test
    fun anEmptySpeedDialDigitStoresAPickedContactThenCallsIt() {
        HostProviders.install()
        HostProviders.addContact(1, "Ann", "555")
        val main = keypad()
        // key4 types 2, so its long press asks about speed dial 2, which is still empty; the
        // positive button starts the contact picker for a result.
        main.findViewById<View>(R.id.key4).performLongClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { shadowOf(main).peekNextStartedActivityForResult() != null }

        // The picker runs as Android would run it, and its result goes back to the keypad.
        val pick = shadowOf(main).nextStartedActivityForResult
        assertEquals(ContactActivity::class.java.name, pick.intent.component!!.className)
        val picker = Robolectric.buildActivity(ContactActivity::class.java, pick.intent).setup().get()
        waitFor { picker.window.decorView.withText("Ann") != null }
        picker.window.decorView.withText("Ann")!!.performClick()
        shadowOf(main).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // The picked contact's number, 555, is stored under speed_dial_2.
        assertEquals("555", app.getSharedPreferences("${app.packageName}_myprefs", 0).getString("speed_dial_2", null))

        main.findViewById<View>(R.id.key4).performLongClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Now that digit 2 has a number, the same long press and positive button place a call to
        // it, to tel:555.
        waitFor { telecom.allOutgoingCalls.isNotEmpty() }
        assertEquals(Uri.parse("tel:555"), telecom.onlyOutgoingCall.address)
    }
}
