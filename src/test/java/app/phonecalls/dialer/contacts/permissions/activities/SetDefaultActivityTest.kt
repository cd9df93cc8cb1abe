/*
 * Drives SetDefaultActivity under Robolectric through both ways out of it: Android granting the
 * dialer role, and the skip tap. Each test starts the screen with "remaining_orders" set to "2",
 * acts on it, then runs one shared check. That check expects AskPermissionsActivity started with
 * the extra emptied, this screen finishing, and the shown flag stored in the app's "_myprefs"
 * preferences.
 */
package app.phonecalls.dialer.contacts.permissions.activities

import android.app.Activity
import android.app.Application
import android.app.role.RoleManager
import android.content.Intent
import android.os.Looper
import android.telecom.TelecomManager
import androidx.test.core.app.ApplicationProvider
import host.HostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(HostRunner::class)
class SetDefaultActivityTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun start(): SetDefaultActivity {
        val intent = Intent(app, SetDefaultActivity::class.java).putExtra("remaining_orders", "2")
        return Robolectric.buildActivity(SetDefaultActivity::class.java, intent).setup().get()
    }

    private fun assertMovedOnToPermissions(activity: SetDefaultActivity) {
        // Idles the main looper for 100 ms of virtual time, so posted or delayed hand-off work
        // runs before the checks read the started activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val next = shadowOf(app).nextStartedActivity
        assertEquals(AskPermissionsActivity::class.java.name, next.component!!.className)
        assertEquals("", next.getStringExtra("remaining_orders"))
        assertTrue(activity.isFinishing)
        assertTrue(app.getSharedPreferences("${app.packageName}_myprefs", 0).getBoolean("is_set_default_shown", false))
    }

    @Test
    fun asksAndroidForTheDialerRoleAndMovesOnWhenItIsGranted() {
        val activity = start()
        activity.viewBinding.actionButton.performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, request.intent.action)
        assertEquals(RoleManager.ROLE_DIALER, request.intent.getStringExtra(Intent.EXTRA_ROLE_NAME))
        shadowOf(app).nextStartedActivity // the same request, also logged as a plain start

        // Android grants the role and answers the request.
        shadowOf(app.getSystemService(RoleManager::class.java)).addHeldRole(RoleManager.ROLE_DIALER)
        // Both the role shadow and the default dialer package are set, so the activity sees the
        // app as default dialer whichever of the two it checks on return.
        shadowOf(app.getSystemService(TelecomManager::class.java)).setDefaultDialerPackage(app.packageName)
        // Answers the pending role request with RESULT_OK, as Android's role screen would after
        // the grant.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        assertMovedOnToPermissions(activity)
    }

    @Test
    fun skippingMovesOn() {
        val activity = start()
        activity.viewBinding.thirdText.performClick()
        assertMovedOnToPermissions(activity)
    }
}
