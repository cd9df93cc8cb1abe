/*
 * Walks AskPermissionsActivity through its steps. Android's answers are simulated: a first button
 * click asks for permissions or the dialer role, and a second click opens the overlay settings.
 * After that the flow goes on to the main screen. Granting moves permissionStep to 1, and remote
 * values decide whether the role is asked for and whether a skip link is shown.
 */
package app.phonecalls.dialer.contacts.permissions.activities

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.telecom.TelecomManager
import androidx.test.core.app.ApplicationProvider
import app.phonecalls.dialer.contacts.activities.GuideActivity
import app.phonecalls.dialer.contacts.activities.MainActivity
import host.HostRunner
import host.RemoteValues
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import java.time.Duration

@RunWith(HostRunner::class)
class AskPermissionsActivityTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    @get:Rule
    val remote = RemoteValues()

    /**
     * The missed_call extra is put on the intent so the tests can check that it reaches
     * MainActivity.
     */
    private fun start(): AskPermissionsActivity {
        val intent = Intent(app, AskPermissionsActivity::class.java).putExtra("missed_call", true)
        return Robolectric.buildActivity(AskPermissionsActivity::class.java, intent).setup().get()
    }

    /**
     * Idles so that delayed launches run, then drains the started activities. It drops the
     * permission-dialog intents and keys the rest by class or by action.
     */
    private fun startedScreens(): Map<String?, Intent> {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        return generateSequence { shadowOf(app).nextStartedActivity }
            .filter { it.action != "android.content.pm.action.REQUEST_PERMISSIONS" }.associateBy { it.component?.className ?: it.action }
    }

    @Test
    fun movesOnWhenAndroidGrantsThePhoneAndOverlayPermissions() {
        val activity = start()
        activity.binding.button.performClick()
        val asked = shadowOf(activity).lastRequestedPermission
        // The first click must request permissions with code 123, and READ_PHONE_STATE must be
        // among them.
        assertEquals(123, asked.requestCode)
        assertTrue(Manifest.permission.READ_PHONE_STATE in asked.requestedPermissions)

        // Android grants them: the screen goes to its overlay step.
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        // All requested permissions come back granted, which must advance the screen to step 1,
        // the overlay step.
        activity.onRequestPermissionsResult(123, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        assertEquals(1, activity.permissionStep)

        activity.binding.button.performClick()
        // The second click opens the overlay settings for a result.
        val overlay = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.intent.action)
        ShadowSettings.setCanDrawOverlays(true)
        // Overlays are already allowed when the result returns, yet the code is RESULT_CANCELED,
        // so moving on must not depend on RESULT_OK.
        shadowOf(activity).receiveResult(overlay.intent, Activity.RESULT_CANCELED, null)

        // The guide opens over Android's overlay settings; the flow goes on to the main screen.
        assertEquals(
            setOf(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, GuideActivity::class.java.name, MainActivity::class.java.name),
            startedScreens().keys
        )
        // Once the flow has reached the main screen, the permissions screen must finish itself.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun grantingTheDialerRoleMovesOnToTheOverlayStep() {
        // askSetDefaultOnPermissions makes the first click ask for the dialer role through an
        // activity result instead of a permission request.
        remote.set("""{"afterSplash": {"askSetDefaultOnPermissions": true}, "admobAdIds": {}}""")
        val activity = start()
        activity.binding.button.performClick()
        val role = shadowOf(activity).nextStartedActivityForResult
        // Android makes the app the default dialer and grants the role's permissions.
        shadowOf(app.getSystemService(TelecomManager::class.java)).setDefaultDialerPackage(app.packageName)
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG, Manifest.permission.READ_PHONE_STATE)
        // A RESULT_OK from the role request, with the role's permissions now held, must advance to
        // step 1.
        shadowOf(activity).receiveResult(role.intent, Activity.RESULT_OK, null)
        assertEquals(1, activity.permissionStep)
    }

    @Test
    fun skippingMovesOnToTheMainScreen() {
        // permissionSkipBtn makes the skip text visible. Tapping it must start only MainActivity,
        // carry over missed_call=true, and finish this screen.
        remote.set("""{"afterSplash": {"permissionSkipBtn": true}, "admobAdIds": {}}""")
        val activity = start()
        assertTrue(activity.binding.textView.isShown)
        activity.binding.textView.performClick()
        val started = startedScreens()
        assertEquals(setOf(MainActivity::class.java.name), started.keys)
        assertTrue(started.getValue(MainActivity::class.java.name).getBooleanExtra("missed_call", false))
        assertTrue(activity.isFinishing)
    }
}
