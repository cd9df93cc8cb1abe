/*
 * Drives an InlineBannerAdLoader from a host Lifecycle by reading and writing its public fields.
 * Pause and resume pass straight to the AdView, and destroy releases it and unregisters this
 * observer. A set needAdReload flag turns the next resume into a full rebuild that starts again
 * from showAd(false).
 */
package app.ads.banner

import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import prefs.helpers.log as logD

/**
 * Lifecycle observer for InlineBannerAdLoader, handling pause/resume/destroy.
 */
class InlineBannerAdObserver(
    private val lifecycle: Lifecycle,
    private val adLoader: InlineBannerAdLoader,
) : DefaultLifecycleObserver {

    override fun onPause(owner: LifecycleOwner) {
        logD("---ADS---:InlineBannerAds:onPause")
        adLoader.adView?.pause()
    }

    override fun onResume(owner: LifecycleOwner) {
        logD("---ADS---:InlineBannerAds:onResume")
        if (adLoader.needAdReload) {
            adLoader.needAdReload = false
            adLoader.adContainer.removeAllViews()
            adLoader.adView?.destroy()
            adLoader.adView = null
            // Reset anchor view width for fresh reload
            adLoader.anchorView?.let { anchor ->
                anchor.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                // Assigning layoutParams back makes the view apply the MATCH_PARENT width, since
                // changing the field alone does not request a new layout.
                anchor.layoutParams = anchor.layoutParams
            }
            adLoader.showAd(false)
        } else {
            adLoader.adView?.resume()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        logD("---ADS---:InlineBannerAds:onDestroy")
        adLoader.adView?.destroy()
        adLoader.adView = null
        lifecycle.removeObserver(this)
    }
}
