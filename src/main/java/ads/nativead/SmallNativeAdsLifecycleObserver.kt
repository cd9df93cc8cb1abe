/*
 * Ties a SmallNativeAds instance to a lifecycle. On resume it rebuilds the ad if a close armed
 * reloadPending. On destroy it frees the held ad and unregisters itself.
 */
package ads.nativead

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import prefs.helpers.log as checkNotNull

class SmallNativeAdsLifecycleObserver(
    val lifecycle: Lifecycle,
    val adsView: SmallNativeAds
) : DefaultLifecycleObserver {

    override fun onPause(owner: LifecycleOwner) {
        checkNotNull("---ADS---:SmallNativeAds:onPause")
    }

    override fun onResume(owner: LifecycleOwner) {
        checkNotNull("---ADS---:SmallNativeAds:onResume")
        if (!adsView.reloadPending) return
        // The flag is cleared before showAd so that a single close causes only one reload; showAd
        // reuses the pool flags from its last call.
        adsView.reloadPending = false
        // The old ad is destroyed before showAd may assign a new one to nativeAd.
        adsView.nativeAd?.destroy()
        adsView.nativeAd = null
        adsView.adContainer.removeAllViews()
        adsView.showAd(adsView.preloadFlag, adsView.callbackFlag)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        checkNotNull("---ADS---:SmallNativeAds:onDestroy")
        adsView.nativeAd?.destroy()
        adsView.nativeAd = null
        // Removing itself means no further callbacks reach this destroyed instance.
        lifecycle.removeObserver(this)
    }
}
