/*
 * Tests LanguageActivity inside the onboarding flow and when opened from settings, and checks the
 * ads shown with it. choose waits for the list, scrolls to a language's row and taps it. The flow
 * case expects the locale applied, the shown flag saved and SetDefaultActivity started with a new
 * remaining_orders value, while the settings case expects the screen only to finish. The two ad
 * tests set remote values through the RemoteValues rule and run SplashActivity to reach the
 * language screen. They then check either a preloaded native ad and interstitial, or an
 * interstitial loaded on demand, reading ad state straight from InterstitialAdManager,
 * PreloadLanguageAds and RemoteConfig.
 */
package app.phonecalls.dialer.contacts.settings.activities

import android.app.Application
import android.content.Intent
import ads.nativead.PreloadLanguageAds
import androidx.test.core.app.ApplicationProvider
import app.ads.InterstitialAdManager
import app.phonecalls.dialer.contacts.activities.SplashActivity
import config.RemoteConfig
import com.google.android.gms.ads.nativead.NativeAdView
import app.phonecalls.dialer.contacts.permissions.activities.SetDefaultActivity
import host.HostRunner
import host.RemoteValues
import host.waitFor
import locale.LocaleHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(HostRunner::class)
class LanguageActivityTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    @get:Rule
    val remote = RemoteValues()

    /** Taps the row of [code] once the list is built. */
    private fun choose(activity: LanguageActivity, code: String) {
        waitFor { activity.recyclerView?.adapter != null }
        // indexOfFirst gives -1 for a missing code, and then no row is ever found by the waits
        // below.
        val position = activity.languageAdapter.languages.indexOfFirst { it.code == code }
        // Scrolls first so the row is laid out and has a view holder to click.
        activity.recyclerView!!.scrollToPosition(position)
        waitFor { activity.recyclerView!!.findViewHolderForAdapterPosition(position) != null }
        activity.recyclerView!!.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun choosingALanguageInTheFlowAppliesAndSavesItAndOpensTheNextScreen() {
        val intent = Intent(app, LanguageActivity::class.java).putExtra("remaining_orders", "32")
        val activity = Robolectric.buildActivity(LanguageActivity::class.java, intent).setup().get()
        choose(activity, "es")
        // In the flow, back confirms the choice.
        activity.onBackPressedDispatcher.onBackPressed()
        var next: Intent? = null
        // nextStartedActivity removes the intent from the queue, so it is kept in next inside the
        // wait; a second read would get nothing.
        waitFor { shadowOf(app).nextStartedActivity?.also { next = it } != null }

        assertEquals("es", LocaleHelper.getLanguage())
        // The flag in the app's preferences marks the screen as seen.
        assertTrue(app.getSharedPreferences("${app.packageName}_myprefs", 0).getBoolean("language_shown", false))
        assertEquals(SetDefaultActivity::class.java.name, next!!.component!!.className)
        assertEquals("2", next!!.getStringExtra("remaining_orders"))
        waitFor { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun fromSettingsTheChoiceIsAppliedAndTheScreenOnlyCloses() {
        val intent = Intent(app, LanguageActivity::class.java).putExtra("from_settings", true)
        val activity = Robolectric.buildActivity(LanguageActivity::class.java, intent).setup().get()
        choose(activity, "de")
        // From settings the footer confirms the choice.
        activity.binding.footerLabel.performClick()
        waitFor { activity.isFinishing }

        assertTrue(activity.isFinishing)
        assertEquals("de", LocaleHelper.getLanguage())
        // No next screen may be started from settings.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun theAdsTheSplashPreloadsShowOnTheLanguageScreen() {
        // Splash ads off, interstitial preloading on with no skip or interval, and a native ad
        // enabled for the language screen.
        remote.set("""{"splashAdControls": {"isEnabled": false}, "admobAdIds": {"intIds": ["ca-app-pub-3940256099942544/1033173712"]},
            "interstitialAdControls": {"isPreload": true, "initialSkip": 0, "clickInterval": 0},
            "adLanguageActivity": {"isEnabled": true, "adFormat": "2", "native": {"admobId": ["ca-app-pub-3940256099942544/2247696110"]}}}""")
        // The splash is run only to preload and start the next screen; its started intent then
        // builds the language screen.
        Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        LocaleHelper.setAppLocale("en") // as chosen on an earlier start: then the screen loads its ad
        // peek leaves the started intent queued for the build below.
        waitFor { shadowOf(app).peekNextStartedActivity() != null && InterstitialAdManager.interstitialAd != null && PreloadLanguageAds.nativeAd != null }
        val interstitial = InterstitialAdManager.interstitialAd!!
        val native = PreloadLanguageAds.nativeAd!!

        val activity = Robolectric.buildActivity(LanguageActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The ad view must hold the very same native ad object, so the screen used the preload
        // instead of loading again.
        assertSame(native, (activity.binding.contentFrame.getChildAt(0) as NativeAdView).nativeAd)
        choose(activity, "es") // the list still has its room under the ad
        activity.binding.footerLabel.performClick()
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        assertNotNull(interstitial.fullScreenContentCallback) // shown, and on its dismissal the flow goes on
    }

    @Test
    fun anInterstitialThatIsNotPreloadedLoadsAndShowsOnContinue() {
        // Preloading is off here, so the interstitial loads only when the user goes on.
        remote.set("""{"splashAdControls": {"isEnabled": false}, "admobAdIds": {"intIds": ["ca-app-pub-3940256099942544/1033173712"]},
            "interstitialAdControls": {"isEnabled": true, "isPreload": false, "initialSkip": 0, "clickInterval": 0}}""")
        Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val activity = Robolectric.buildActivity(LanguageActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Taken before the tap, to compare with the time the ad records as shown.
        val start = System.currentTimeMillis()
        choose(activity, "es")
        activity.binding.footerLabel.performClick()
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        assertTrue(RemoteConfig.lastShowTime >= start) // shown, and on its dismissal the flow went on
        assertNotNull(shadowOf(app).nextStartedActivity)
        waitFor { !InterstitialAdManager.isLoading } // the reload the dismissal schedules
    }
}
