/*
 * Robolectric tests of ThemeActivity's ad slot, driven by the remote config block
 * "adThemeActivity". Each test sets that config through the RemoteValues rule before building the
 * activity. It then waits until the container holds one child. The first test checks that the
 * banner's unit id comes from the config and that adView is visible. The second shows that an
 * empty adFormat still yields a banner.
 */
package ads.display

import android.view.View
import app.phonecalls.dialer.contacts.settings.activities.ThemeActivity
import com.google.android.gms.ads.AdView
import host.HostRunner
import host.RemoteValues
import host.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(HostRunner::class)
class AdSlotLoaderTest {
    @get:Rule
    val remote = RemoteValues()

    @Test
    fun aScreenWithItsAdEnabledShowsTheBannerThroughTheAdsSdk() {
        // The values an earlier start fetched and activated.
        remote.set("""{"adThemeActivity": {"isEnabled": true, "adFormat": "1", "eventName": "theme_banner",
            "banner": {"admobId": ["ca-app-pub-3940256099942544/6300978111"], "adaptive": false}}}""")

        // setup() runs create, start and resume, so the slot starts loading during this call.
        val activity = Robolectric.buildActivity(ThemeActivity::class.java).setup().get()
        val slot = activity.binding.adContainer
        // The banner is attached after setup returns, so the test waits for exactly one AdView
        // child before reading it.
        waitFor { slot.childCount == 1 && slot.getChildAt(0) is AdView }
        val banner = slot.getChildAt(0) as AdView
        // The unit id is the single entry of the config's admobId list.
        assertEquals("ca-app-pub-3940256099942544/6300978111", banner.adUnitId)
        assertTrue(activity.binding.adView.visibility == View.VISIBLE)
    }

    @Test
    fun anEmptyAdFormatShowsTheBanner() {
        // Identical to the first config except that adFormat is empty instead of "1".
        remote.set("""{"adThemeActivity": {"isEnabled": true, "adFormat": "",
            "banner": {"admobId": ["ca-app-pub-3940256099942544/6300978111"], "adaptive": false}}}""")

        val slot = Robolectric.buildActivity(ThemeActivity::class.java).setup().get().binding.adContainer
        waitFor { slot.childCount == 1 }
        assertTrue(slot.getChildAt(0) is AdView)
    }
}
