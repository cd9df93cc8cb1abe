package app.ui.listeners

import ads.nativead.PreloadSmallNativeAds
import android.content.Context
import app.analytics.AnalyticsEvents
import com.google.android.gms.ads.nativead.NativeAd
import prefs.helpers.log as debugLog

/**
 * PreloadSmallNativeAds' loaded callback (kind is the caller's listener index; 5 is the only one
 * used): the ad is held for the next small native slot; its paid events are logged as native ad
 * impressions under the showing slot's event name.
 */
class SmallAdLoadingCallback(private val context: Context, private val kind: Int) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(ad: NativeAd) {
        debugLog("---ADS---:PreloadSmallNativeAds:loadGoogleAd:onAdLoaded:${PreloadSmallNativeAds.adUnitId}")
        PreloadSmallNativeAds.loading = false
        PreloadSmallNativeAds.nativeAd = ad
        ad.setOnPaidEventListener { value ->
            AnalyticsEvents.run {
                context.logAdImpression(ad.responseInfo?.loadedAdapterResponseInfo?.adSourceName, value,
                    PreloadSmallNativeAds.adUnitId, "NATIVE", PreloadSmallNativeAds.pendingKey)
            }
        }
    }
}
