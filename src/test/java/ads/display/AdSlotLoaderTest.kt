package ads.display

import android.view.View
import app.phonecalls.dialer.contacts.settings.activities.ThemeActivity
import com.google.android.gms.ads.AdView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import host.HostRunner
import host.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import java.io.File

@RunWith(HostRunner::class)
class AdSlotLoaderTest {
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
    fun aScreenWithItsAdEnabledShowsTheBannerThroughTheAdsSdk() {
        // The values an earlier start fetched and activated.
        remoteFile.writeText("""{"adThemeActivity": {"isEnabled": true, "adFormat": "1", "eventName": "theme_banner",
            "banner": {"admobId": ["ca-app-pub-3940256099942544/6300978111"], "adaptive": false}}}""")
        FirebaseRemoteConfig.getInstance().fetchAndActivate()

        val activity = Robolectric.buildActivity(ThemeActivity::class.java).setup().get()
        val slot = activity.binding.adContainer
        waitFor { slot.childCount == 1 && slot.getChildAt(0) is AdView }
        val banner = slot.getChildAt(0) as AdView
        assertEquals("ca-app-pub-3940256099942544/6300978111", banner.adUnitId)
        assertTrue(activity.binding.adView.visibility == View.VISIBLE)
    }
}
