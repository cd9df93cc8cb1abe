package app.messaging

import ads.nativead.PreloadLanguageAds
import app.analytics.AnalyticsEvents
import app.splash.BaseSplashActivity
import com.google.android.gms.ads.nativead.NativeAd
import prefs.helpers.log as debugLog

/**
 * PreloadLanguageAds' loaded callback: the ad is held for the language screen; its paid events
 * are logged as native ad impressions under the showing presenter's event name.
 */
class NativeAdLoadedHandler(private val context: BaseSplashActivity) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(ad: NativeAd) {
        debugLog("---ADS---:PreloadLanguageAds:loadGoogleAd:onAdLoaded:${PreloadLanguageAds.adUnitId}")
        PreloadLanguageAds.loading = false
        PreloadLanguageAds.nativeAd = ad
        ad.setOnPaidEventListener { value ->
            AnalyticsEvents.run {
                context.logAdImpression(ad.responseInfo?.loadedAdapterResponseInfo?.adSourceName, value,
                    PreloadLanguageAds.adUnitId, "NATIVE", PreloadLanguageAds.pendingKey)
            }
        }
    }
}
