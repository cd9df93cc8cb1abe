package tracking

import app.ads.banner.BannerAdManager
import app.analytics.AnalyticsEvents
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.OnPaidEventListener

/** A banner's paid events, logged as banner ad impressions under its slot's event name. */
class PaidEventTracker(private val adView: AdView, private val manager: BannerAdManager) : OnPaidEventListener {
    override fun onPaidEvent(value: AdValue) {
        AnalyticsEvents.run {
            adView.context.logAdImpression(adView.responseInfo?.loadedAdapterResponseInfo?.adSourceName, value,
                adView.adUnitId, "BANNER", manager.firebaseEvent)
        }
    }
}
