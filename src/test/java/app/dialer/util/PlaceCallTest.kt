/*
 * Registers two SIM accounts without setting a default outgoing one, then dials on the keypad tab
 * and presses the call key. It picks "SIM two" in the dialog that appears. The test asserts that
 * Telecom received one call to tel:12 through that SIM's handle.
 */
package app.dialer.util

import android.Manifest
import android.content.ComponentName
import android.net.Uri
import android.telecom.PhoneAccount
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.phonecalls.dialer.contacts.R
import app.phonecalls.dialer.contacts.activities.MainActivity
import app.phonecalls.dialer.contacts.app.DialerApp
import host.HostRunner
import host.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(HostRunner::class)
class PlaceCallTest {

    @Test
    fun withNoDefaultSimTheChosenSimPlacesTheCall() {
        val app = ApplicationProvider.getApplicationContext<DialerApp>()
        // CALL_PHONE and READ_PHONE_STATE are granted up front, so placing the call and listing
        // the SIMs hit no permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.POST_NOTIFICATIONS)
        val telecom = app.getSystemService(TelecomManager::class.java)
        // Handle ids are the indexes "0" and "1". The addresses are built from "10$i", giving
        // tel:100 and tel:101.
        val sims = listOf("SIM one", "SIM two").mapIndexed { i, label ->
            PhoneAccountHandle(ComponentName(app, "sim"), "$i").also { handle ->
                telecom.registerPhoneAccount(PhoneAccount.builder(handle, label).setAddress(Uri.parse("tel:10$i"))
                    .setCapabilities(PhoneAccount.CAPABILITY_CALL_PROVIDER).build())
                // Both accounts are enabled and neither is made the default, so the app has to ask
                // which one to use.
                shadowOf(telecom).enablePhoneAccount(handle, true)
            }
        }

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Opens the keypad tab. Its keys exist only after the tab's view is built, hence the wait
        // that follows.
        main.findViewById<View>(R.id.menu_keypad).performClick()
        waitFor { main.findViewById<View>(R.id.key3) != null }
        // These two keys are expected to produce the number 12 asserted below.
        listOf(R.id.key3, R.id.key4).forEach { main.findViewById<View>(it).performClick() }
        // key14 is the key whose click places the call in this test.
        main.findViewById<View>(R.id.key14).performClick()
        // With no default account, the call waits on this chooser dialog.
        waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }

        val picker = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        // The item is found by label, so the order of SIMs in the dialog does not matter.
        val second = picker.items.indexOfFirst { it.contains("SIM two") }
        picker.clickOnItem(second)
        val call = shadowOf(telecom).onlyOutgoingCall
        assertEquals(Uri.parse("tel:12"), call.address)
        // sims[1] is the handle with id "1", the one labelled "SIM two".
        assertEquals(sims[1], call.phoneAccount)
    }
}
