/*
 * Receives the outcome of one app-open load for one ad id and drives the retry chain. Success
 * caches the ad in AppOpenStateHolder and shows it; failure asks the manager for the next id.
 */
package app.splash

import app.phonecalls.dialer.contacts.activities.SplashActivity
import ads.appopen.AppOpenStateHolder
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import prefs.helpers.log
import java.util.Date

class SplashAppOpenLoadCallback(
    val appOpenAdManager: BaseSplashActivity.AppOpenAdManager,
    val adId: String,
    val activity: SplashActivity,
    val callback: ResultCallback
) : AppOpenAd.AppOpenAdLoadCallback() {

    override fun onAdLoaded(ad: AppOpenAd) {
        log("---ADS---:SplashAppOpenAdManager:showAd:onAdLoaded: $adId")

        activity.timeoutJob?.cancel()

        val state = AppOpenStateHolder.state
        state.loading = false
        state.ad = ad
        // loadTime is the value loadAd compares against its four-hour limit when it decides
        // whether to reuse this ad.
        state.loadTime = Date().time

        appOpenAdManager.showAd(callback)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        log("---ADS---:SplashAppOpenAdManager:showAd:onAdFailedToLoad: ${loadAdError.message}")

        val state = AppOpenStateHolder.state
        state.loading = false
        state.ad = null

        // isRetry set to true advances retryCount, so each failure tries the next id until the
        // list runs out.
        appOpenAdManager.loadAd(true, callback)
    }
}
