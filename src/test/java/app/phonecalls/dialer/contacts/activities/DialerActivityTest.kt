/*
 * Checks that an outgoing-call intent aimed at this package reaches DialerActivity, and that the
 * activity hands the number to the shadowed TelecomManager and then closes. Before the activity is
 * built, setup grants the call permissions, makes this package the default dialer and sets a
 * default outgoing phone account.
 */
package app.phonecalls.dialer.contacts.activities

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import androidx.test.core.app.ApplicationProvider
import app.phonecalls.dialer.contacts.app.DialerApp
import host.HostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(HostRunner::class)
class DialerActivityTest {

    @Test
    fun aCallFromAnotherAppIsPlacedWhenThisIsTheDefaultDialer() {
        val app = ApplicationProvider.getApplicationContext<DialerApp>()
        // The call is checked right after setup() returns, so the permissions, default dialer and
        // phone account must all be in place before the activity is built.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE)
        val telecom = shadowOf(app.getSystemService(TelecomManager::class.java))
        telecom.setDefaultDialerPackage(app.packageName)
        telecom.setDefaultOutgoingPhoneAccount("tel", PhoneAccountHandle(ComponentName(app, "sim"), "1"))

        // Android hands ACTION_CALL tel:555 to the activity the manifest names for it.
        val call = Intent(Intent.ACTION_CALL, Uri.parse("tel:555")).setPackage(app.packageName)
        // Resolving through the package manager tests the manifest's intent filter instead of
        // naming the class, and the !! fails the test when nothing matches.
        val target = app.packageManager.resolveActivity(call, 0)!!.activityInfo
        assertEquals(DialerActivity::class.java.name, target.name)

        val activity = Robolectric.buildActivity(DialerActivity::class.java, call).setup().get()
        // The address must pass through unchanged: tel:555 in, tel:555 out.
        assertEquals(Uri.parse("tel:555"), telecom.onlyOutgoingCall.address)
        assertTrue(activity.isFinishing)
    }
}
