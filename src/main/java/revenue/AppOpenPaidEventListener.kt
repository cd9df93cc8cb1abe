/*
 * Logs each paid event of the splash app-open ad as an APP_OPEN impression, with the ad's source,
 * value and unit id.
 */
package revenue

import ads.appopen.AppOpenStateHolder
import app.analytics.AnalyticsEvents
import app.phonecalls.dialer.contacts.activities.SplashActivity
import app.splash.getConfig
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import prefs.helpers.optString

/** The splash app-open ad's paid events, logged under the splash controls' event name. */
class AppOpenPaidEventListener(private val activity: SplashActivity) : OnPaidEventListener {
    override fun onPaidEvent(value: AdValue) {
        // The ad is read from the shared state at event time, so if it has been cleared by then,
        // the source and unit id are logged as null.
        val ad = AppOpenStateHolder.state.appOpenAd
        AnalyticsEvents.run {
            // The event name is "eventName" from the splash config, or an empty string when it is
            // absent.
            activity.logAdImpression(ad?.responseInfo?.loadedAdapterResponseInfo?.adSourceName, value, ad?.adUnitId,
                "APP_OPEN", optString(getConfig(), "eventName", ""))
        }
    }
}
