/*
 * Tests speed-dial assignment through the contact picker, with contacts served by HostProviders.
 * The first test taps a cell and chooses assign, then runs the ContactActivity that the screen
 * started for a result. It taps a contact, hands the picker's result back to the speed-dial
 * screen, and reads the stored number and the cell's dialog. The second test opens the picker on
 * its own to check that it requests its own permissions and lists contacts once they are granted.
 */
package app.phonecalls.dialer.contacts.settings.activities

import android.Manifest
import android.view.View
import android.widget.TextView
import app.dialer.util.getPrefString
import app.phonecalls.dialer.contacts.activities.ContactActivity
import host.HostProviders
import host.HostRunner
import host.waitFor
import host.withText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(HostRunner::class)
class SpeedDialActivityTest {

    @Test
    fun assigningAContactToSlotTwoStoresItsNumber() {
        HostProviders.install()
        HostProviders.addContact(1, "Ann", "5552")
        val speedDial = Robolectric.buildActivity(SpeedDialActivity::class.java).setup().get()
        shadowOf(speedDial.application).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)

        speedDial.binding.emailButton.performClick() // the digit 2 cell
        ShadowDialog.getLatestDialog().findViewById<View>(2131361988).performClick() // assign
        // The assign view must have started ContactActivity for a result. This intent is reused
        // both to build the picker and to route its result back.
        val pick = shadowOf(speedDial).nextStartedActivityForResult
        assertEquals(ContactActivity::class.java.name, pick.intent.component!!.className)

        // The picker lists the contact; tapping it returns it, and Android hands the result back.
        val picker = Robolectric.buildActivity(ContactActivity::class.java, pick.intent).setup().get()
        waitFor { picker.window.decorView.withText("Ann") != null }
        picker.window.decorView.withText("Ann")!!.performClick()
        assertTrue(picker.isFinishing)
        shadowOf(speedDial).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)

        // The number saved under speed_dial_2 is Ann's 5552, the digit matching the tapped cell.
        assertEquals("5552", speedDial.getPrefString("speed_dial_2", ""))
        speedDial.binding.emailButton.performClick()
        assertTrue(ShadowDialog.getLatestDialog().findViewById<TextView>(2131362737).text.contains("5552"))
    }

    @Test
    fun aPickerOpenedWithoutTheContactsPermissionsAsksForThemAndListsOnceGranted() {
        HostProviders.install()
        HostProviders.addContact(1, "Ann", "5552")
        val picker = Robolectric.buildActivity(ContactActivity::class.java).setup().get()
        val asked = shadowOf(picker).lastRequestedPermission
        assertEquals(picker.permissions.toList(), asked.requestedPermissions.toList())

        shadowOf(picker.application).grantPermissions(*picker.permissions)
        // A zero-filled IntArray reports every requested permission as granted, since
        // PERMISSION_GRANTED is 0.
        picker.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(picker.permissions.size))
        waitFor { picker.window.decorView.withText("Ann") != null }
        assertTrue(picker.window.decorView.withText("Ann") != null)
    }
}
