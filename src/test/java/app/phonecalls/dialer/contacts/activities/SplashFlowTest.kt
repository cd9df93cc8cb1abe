package app.phonecalls.dialer.contacts.activities

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.phonecalls.dialer.contacts.app.DialerApp
import app.phonecalls.dialer.contacts.permissions.activities.AskPermissionsActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import host.HostRunner
import host.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(HostRunner::class)
class SplashFlowTest {
    private val app = ApplicationProvider.getApplicationContext<DialerApp>()
    private val remoteFile = File.createTempFile("remote_config", ".json").also { System.setProperty("remoteconfig.file", it.path) }

    @After
    fun clearRemoteValues() {
        // The Remote Config instance outlives the test: leave it with no remote values.
        remoteFile.writeText("{}")
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        System.clearProperty("remoteconfig.file")
        remoteFile.delete()
    }

    @Test
    fun screenFlowTwoGoesFromTheSplashToThePermissionsScreen() {
        remoteFile.writeText("""{"afterSplash": {"screenFlow": "2", "permissionSkipBtn": true},
            "admobAdIds": {"splashAppOpenIds": ["ca-app-pub-3940256099942544/9257395921"]}}""")
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(SplashActivity::class.java, launch).setup()

        var next: Intent? = null
        waitFor { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        assertEquals(AskPermissionsActivity::class.java.name, next!!.component!!.className)
        assertEquals("", next!!.getStringExtra("remaining_orders"))
    }
}
