package app.phonecalls.dialer.contacts.app

import ads.appopen.AppOpenStateHolder
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.phonecalls.dialer.contacts.activities.SplashActivity
import app.phonecalls.dialer.contacts.settings.activities.LanguageActivity
import host.HostRunner
import host.RemoteValues
import host.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(HostRunner::class)
class AppOpenAdTest {
    private val app = ApplicationProvider.getApplicationContext<DialerApp>()
    @get:Rule
    val remote = RemoteValues()

    /** A sandbox of its own, so a new ProcessLifecycleOwner: the one of earlier tests still counts their activities started. */
    @Test
    @Config(instrumentedPackages = ["androidx.lifecycle"])
    fun comingBackToTheForegroundFromAResumeScreenShowsTheAppOpenAd() {
        remote.set("""{"splashAdControls": {"isEnabled": false}, "admobAdIds": {"bgAppOpenIds": ["ca-app-pub-3940256099942544/9257395921"]},
            "appOpenAdControls": {"isEnabled": true, "timeInterval": 0, "resumeScreens": ["LanguageActivity"]}}""")
        // The splash makes the app-open manager, which loads an ad, then opens the language screen.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        waitFor { shadowOf(app).peekNextStartedActivity() != null && AppOpenStateHolder.state.appOpenAd != null }
        val language = Robolectric.buildActivity(LanguageActivity::class.java, shadowOf(app).nextStartedActivity)
        splash.pause()
        language.setup()
        splash.stop()
        val ad = AppOpenStateHolder.state.appOpenAd!!

        language.pause().stop() // to the background
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        language.restart().start().resume() // and back
        waitFor { AppOpenStateHolder.state.appOpenAd !== ad }
        assertNotNull(ad.fullScreenContentCallback)
        assertEquals(ad.adUnitId, AppOpenStateHolder.state.appOpenAd!!.adUnitId) // shown, dismissed and the next one loaded
    }
}
