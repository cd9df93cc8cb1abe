/*
 * Ties a banner or native ad to a host Lifecycle. The type flag picks which of the two managers
 * target is cast to, and each callback reads and rewrites that manager's public fields directly.
 * On resume, a pending-reload flag set elsewhere tears down the old ad and runs showAd again from
 * scratch; otherwise a banner just resumes. On destroy the ad is released and the observer
 * unregisters itself.
 */
package app.ads.banner

import ads.nativead.NativeAdPresenter
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import prefs.helpers.log as logD

/**
 * Lifecycle observer for ad views. Pauses/resumes ads with the host lifecycle.
 *
 * @param lifecycle the host lifecycle to detach from on destroy
 * @param target    the BannerAdManager or NativeAdPresenter
 * @param type      0 for BannerAdManager, any other value for NativeAdPresenter
 */
class AdLifecycleObserver(
    private val lifecycle: Lifecycle,
    private val target: Any,
    private val type: Int
) : DefaultLifecycleObserver {

    /**
     * Only the banner has a pause call; native ads are just logged here.
     */
    override fun onPause(owner: LifecycleOwner) {
        if (type == 0) {
            logD("---ADS---:BannerAds:onPause")
            (target as BannerAdManager).adView?.pause()
        } else {
            logD("---ADS---:NativeAds:onPause")
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        if (type == 0) {
            logD("---ADS---:BannerAds:onResume")
            val manager = target as BannerAdManager
            // The container is cleared and the view destroyed before showAd(false). That call
            // restarts the banner waterfall at the first ad unit and adds a fresh placeholder, so
            // no stale view stays behind.
            if (manager.pendingReload) {
                manager.pendingReload = false
                manager.adContainer.removeAllViews()
                manager.adView?.destroy()
                manager.adView = null
                manager.showAd(false)
            } else {
                manager.adView?.resume()
            }
        } else {
            logD("---ADS---:NativeAds:onResume")
            val presenter = target as NativeAdPresenter
            // Passes the presenter's own languageAd and callbackAd back into showAd, so the
            // rebuilt native ad uses the same arguments held on the presenter.
            if (presenter.reloadPending) {
                presenter.reloadPending = false
                presenter.nativeAd?.destroy()
                presenter.nativeAd = null
                presenter.adContainer.removeAllViews()
                presenter.showAd(presenter.languageAd, presenter.callbackAd)
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        if (type == 0) {
            logD("---ADS---:BannerAds:onDestroy")
            val manager = target as BannerAdManager
            manager.adView?.destroy()
            manager.adView = null
            lifecycle.removeObserver(this)
        } else {
            logD("---ADS---:NativeAds:onDestroy")
            val presenter = target as NativeAdPresenter
            presenter.nativeAd?.destroy()
            presenter.nativeAd = null
            lifecycle.removeObserver(this)
        }
    }
}
