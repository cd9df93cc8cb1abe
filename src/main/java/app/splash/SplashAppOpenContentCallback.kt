/*
 * Reacts when the splash app-open ad leaves the screen. On dismissal or a show failure it clears
 * the shared AppOpenStateHolder ad and reports true or false to the ResultCallback.
 */
package app.splash

import app.phonecalls.dialer.contacts.activities.SplashActivity
import ads.appopen.AppOpenStateHolder
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import prefs.helpers.log

class SplashAppOpenContentCallback(
    val appOpenAdManager: BaseSplashActivity.AppOpenAdManager,
    activity: SplashActivity,
    val callback: ResultCallback
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        log("---ADS---:SplashAppOpenAdManager:onAdDismissedFullScreenContent")

        // Clearing the ad stops AppOpenAdManager.loadAd from reusing an ad that was already shown
        // through its four-hour cache check.
        AppOpenStateHolder.state.ad = null
        callback.onResult(true)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        log("---ADS---:SplashAppOpenAdManager:onAdFailedToShowFullScreenContent:${adError.message}")

        AppOpenStateHolder.state.ad = null
        callback.onResult(false)
    }

    override fun onAdShowedFullScreenContent() {
        log("---ADS---:SplashAppOpenAdManager:onAdShowedFullScreenContent")
    }

    override fun onAdImpression() {}
    override fun onAdClicked() {}
}
