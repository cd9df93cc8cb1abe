package ads.nativead

import android.content.Context
import app.messaging.ResultListener
import com.google.android.gms.ads.nativead.NativeAd
import prefs.helpers.log as debugLog

/**
 * NativeAdPreloader's loaded callback: the ad is held for the next presenter; its paid events go
 * to ResultListener, which reads the held ad.
 */
class NativeAdLoadedListener(private val context: Context) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(ad: NativeAd) {
        debugLog("---ADS---:PreloadCallbackAds:loadGoogleAd:onAdLoaded:${NativeAdPreloader.adUnitId}")
        NativeAdPreloader.loading = false
        NativeAdPreloader.preloadedAd = ad
        ad.setOnPaidEventListener(ResultListener(context, 1))
    }
}
