/*
 * Checks app start-up in two ways. The first test confirms that the manifest's initializers ran
 * eagerly, left Fresco initialized and set the light night mode. The second confirms that
 * InstallInitializer picks a splash-ad bucket from the remote showInDays list by the number of
 * days since install.
 */
package app.phonecalls.dialer.contacts.startup

import androidx.appcompat.app.AppCompatDelegate
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import app.phonecalls.dialer.contacts.app.DialerApp
import com.ads.startup.InstallInitializer
import com.facebook.drawee.backends.pipeline.Fresco
import host.HostRunner
import host.RemoteValues
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import prefs.helpers.prefs
import java.util.concurrent.TimeUnit

@RunWith(HostRunner::class)
class InitializersTest {
    @get:Rule
    val remote = RemoteValues()

    @Test
    fun theManifestsInitializersRanAtStart() {
        val startup = AppInitializer.getInstance(ApplicationProvider.getApplicationContext<DialerApp>())
        // Three eager-initialization flags plus Fresco's own flag make up the four values
        // compared.
        assertEquals(
            listOf(true, true, true, true),
            listOf(FrescoInitializer::class.java, ThemeInitializer::class.java, InstallInitializer::class.java)
                .map { startup.isEagerlyInitialized(it) } + Fresco.hasBeenInitialized()
        )
        // No app_theme stored yet: the light choice (1) is the night mode from the start.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun aStartFiveDaysAfterInstallPicksTheThreeDaySplashAdBucketFromAListWithSpaces() {
        // The values an earlier start fetched and activated; this start reads them.
        remote.set("""{"splashAdControls": {"showInDays": "0, 3, 7"}}""")
        val app = ApplicationProvider.getApplicationContext<DialerApp>()
        // Setting firstInstallTime five days back makes the initializer count 5 days since
        // install.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).firstInstallTime =
            System.currentTimeMillis() - TimeUnit.DAYS.toMillis(5)
        InstallInitializer().create(app)
        // With showInDays "0, 3, 7", 5 days lies between 3 and 7, and the stored key names the 3
        // bucket. This also shows that the spaces after the commas are handled.
        assertEquals("splash_ad_in_days_3_shown", app.prefs.getString("splash_ad_in_days_pref", null))
    }
}
