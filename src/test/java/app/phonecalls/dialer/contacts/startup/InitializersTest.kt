package app.phonecalls.dialer.contacts.startup

import androidx.appcompat.app.AppCompatDelegate
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import app.phonecalls.dialer.contacts.app.DialerApp
import com.ads.startup.InstallInitializer
import com.facebook.drawee.backends.pipeline.Fresco
import host.HostRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(HostRunner::class)
class InitializersTest {

    @Test
    fun theManifestsInitializersRanAtStart() {
        val startup = AppInitializer.getInstance(ApplicationProvider.getApplicationContext<DialerApp>())
        assertEquals(
            listOf(true, true, true, true),
            listOf(FrescoInitializer::class.java, ThemeInitializer::class.java, InstallInitializer::class.java)
                .map { startup.isEagerlyInitialized(it) } + Fresco.hasBeenInitialized()
        )
        // No app_theme stored yet: the light choice (1) is the night mode from the start.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
    }
}
