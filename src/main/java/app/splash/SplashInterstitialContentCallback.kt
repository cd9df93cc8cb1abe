/*
 * Tracks one splash interstitial from display to exit. RemoteConfig.isShowing is true only between
 * the show event and a dismissal or show failure. On exit the manager's ad is cleared, and the
 * ResultCallback receives true on dismissal or false on failure.
 */
package app.splash

import app.phonecalls.dialer.contacts.activities.SplashActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import config.RemoteConfig
import prefs.helpers.log

class SplashInterstitialContentCallback(
    val interstitialAdManager: BaseSplashActivity.InterstitialAdManager,
    activity: SplashActivity,
    val callback: ResultCallback
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        log("---ADS---:SplashInterstitialAdManager:onAdDismissedFullScreenContent")

        // Dropping the reference leaves the manager holding no ad that has already been used.
        interstitialAdManager.interstitialAd = null
        RemoteConfig.isShowing = false
        callback.onResult(true)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        log("---ADS---:SplashInterstitialAdManager:onAdFailedToShowFullScreenContent:${adError.message}")

        interstitialAdManager.interstitialAd = null
        RemoteConfig.isShowing = false
        callback.onResult(false)
    }

    override fun onAdShowedFullScreenContent() {
        log("---ADS---:SplashInterstitialAdManager:onAdShowedFullScreenContent")

        RemoteConfig.isShowing = true
    }

    /**
     * Clicks and impressions are only logged; neither changes any state.
     */
    override fun onAdClicked() {
        log("---ADS---:SplashInterstitialAdManager:onAdClicked")
    }

    override fun onAdImpression() {
        log("---ADS---:SplashInterstitialAdManager:onAdImpression")
    }
}
