/*
 * Checks that when remote config sets screenFlow 2, the splash screen moves on to the permissions
 * screen. The app's real launch intent starts the splash, and the test polls for the first
 * activity the splash starts.
 */
package app.phonecalls.dialer.contacts.activities

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.phonecalls.dialer.contacts.app.DialerApp
import app.phonecalls.dialer.contacts.permissions.activities.AskPermissionsActivity
import host.HostRunner
import host.RemoteValues
import host.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(HostRunner::class)
class SplashFlowTest {
    private val app = ApplicationProvider.getApplicationContext<DialerApp>()
    @get:Rule
    val remote = RemoteValues()

    @Test
    fun screenFlowTwoGoesFromTheSplashToThePermissionsScreen() {
        // screenFlow 2 with the skip button enabled. Splash app-open ad ids are supplied, and
        // activate=false is passed to the rule.
        remote.set("""{"afterSplash": {"screenFlow": "2", "permissionSkipBtn": true},
            "admobAdIds": {"splashAppOpenIds": ["ca-app-pub-3940256099942544/9257395921"]}}""", activate = false)
        // The package's launch intent is used, so the manifest's launcher entry is part of what is
        // tested.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(SplashActivity::class.java, launch).setup()

        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so the first non-null one is kept in
        // next for the assertions.
        waitFor { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        assertEquals(AskPermissionsActivity::class.java.name, next!!.component!!.className)
        assertEquals("", next!!.getStringExtra("remaining_orders"))
    }
}
