/*
 * Handles one interstitial load attempt for one ad id. A loaded ad is stored on the manager and
 * shown at once, with a content listener and a paid-event listener attached. A failed load clears
 * the ad and asks the manager for the next id.
 */
package app.splash

import app.phonecalls.dialer.contacts.activities.SplashActivity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import prefs.helpers.log
import paidevent.InterstitialPaidEventListener

class SplashInterstitialLoadCallback(
    val interstitialAdManager: BaseSplashActivity.InterstitialAdManager,
    val adId: String,
    val activity: SplashActivity,
    val callback: ResultCallback
) : InterstitialAdLoadCallback() {

    override fun onAdLoaded(ad: InterstitialAd) {
        log("---ADS---:SplashInterstitialAdManager:onAdLoaded:$adId")

        // The timeout is cancelled even when the activity turns out below to be finishing.
        activity.timeoutJob?.cancel()
        interstitialAdManager.interstitialAd = ad

        // Inside run, `activity` and `this` refer to the manager.
        interstitialAdManager.run {
            if (activity.isFinishing || activity.isDestroyed) {
                // Because run is inline, this return leaves onAdLoaded itself. The ad stays stored
                // but is not shown, and the callback is not called.
                return
            }

            interstitialAdManager.interstitialAd?.fullScreenContentCallback =
                SplashInterstitialContentCallback(this, activity, callback)

            // Both listeners are attached before show, so they are in place for every event of the
            // display.
            interstitialAdManager.interstitialAd?.setOnPaidEventListener(InterstitialPaidEventListener(this, activity))

            interstitialAdManager.interstitialAd?.show(activity)
        }
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        log("---ADS---:SplashInterstitialAdManager:onAdFailedToLoad:${loadAdError.message}")

        interstitialAdManager.interstitialAd = null
        // isRetry set to true moves to the next id; once the ids run out, the manager reports
        // false.
        interstitialAdManager.loadAd(true, callback)
    }

}
