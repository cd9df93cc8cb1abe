/*
 * Logs an ad impression each time the splash interstitial reports a paid event. The event is
 * tagged with the eventName from the splash config, or an empty string when the config has none.
 */
package paidevent

import app.analytics.AnalyticsEvents
import app.phonecalls.dialer.contacts.activities.SplashActivity
import app.splash.BaseSplashActivity
import app.splash.getConfig
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import prefs.helpers.optString

/** The splash interstitial's paid events, logged under the splash controls' event name. */
class InterstitialPaidEventListener(
    private val manager: BaseSplashActivity.InterstitialAdManager,
    private val activity: SplashActivity
) : OnPaidEventListener {
    override fun onPaidEvent(value: AdValue) {
        // The ad is read when the event arrives; when it is null, the source name and ad unit id
        // passed on are null.
        val ad = manager.interstitialAd
        AnalyticsEvents.run {
            activity.logAdImpression(ad?.responseInfo?.loadedAdapterResponseInfo?.adSourceName, value, ad?.adUnitId,
                "INTERSTITIAL", optString(getConfig(), "eventName", ""))
        }
    }
}
