package app.messaging

import ads.nativead.NativeAdPresenter
import app.analytics.AnalyticsEvents
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener

/**
 * A NativeAdPresenter's paid events, logged as native ad impressions (kind is the caller's
 * listener index; 5 is the only one used).
 */
class PaidEventListener(private val presenter: NativeAdPresenter, private val kind: Int) : OnPaidEventListener {
    override fun onPaidEvent(value: AdValue) {
        AnalyticsEvents.run {
            presenter.mContext.logAdImpression(presenter.nativeAd?.responseInfo?.loadedAdapterResponseInfo?.adSourceName,
                value, presenter.adUnitId, "NATIVE", presenter.firebaseEvent)
        }
    }
}
