/*
 * Logs against whichever ad InterstitialAdManager holds when the event fires, under the
 * remote-config eventName, which is empty when the key is missing.
 */
package app.messaging

import android.content.Context
import app.ads.InterstitialAdManager
import app.analytics.AnalyticsEvents
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import config.RemoteConfig
import prefs.helpers.optString

/** InterstitialAdManager's paid events, logged as interstitial ad impressions. */
class PaidEventLogger(private val context: Context) : OnPaidEventListener {
    override fun onPaidEvent(value: AdValue) {
        // If the manager's ad is already null, the source name and unit id go out as null.
        val ad = InterstitialAdManager.interstitialAd
        AnalyticsEvents.run {
            context.logAdImpression(ad?.responseInfo?.loadedAdapterResponseInfo?.adSourceName, value, ad?.adUnitId,
                "INTERSTITIAL", optString(RemoteConfig.getConfig(), "eventName", ""))
        }
    }
}
