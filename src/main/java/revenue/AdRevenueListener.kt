package revenue

import ads.nativead.PreloadNativeAds
import android.content.Context
import app.analytics.AnalyticsEvents
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener

/**
 * PreloadNativeAds' paid events, logged as native ad impressions under the showing presenter's
 * event name (kind is the caller's listener index; 2 is the only one used).
 */
class AdRevenueListener(private val context: Context, private val kind: Int) : OnPaidEventListener {
    override fun onPaidEvent(value: AdValue) {
        AnalyticsEvents.run {
            context.logAdImpression(PreloadNativeAds.nativeAd?.responseInfo?.loadedAdapterResponseInfo?.adSourceName,
                value, PreloadNativeAds.adUnitId, "NATIVE", PreloadNativeAds.pendingKey)
        }
    }
}
