/*
 * Forwards events from the ad that PreloadNativeAds loads into that object. Clicks copy its
 * clickFlag to Analytics.adClicked, close and impression run its onClosed and onShown callbacks,
 * and a failed load retries with the next ad unit id.
 */
package ads.nativead

import android.content.Context
import app.analytics.Analytics
import app.analytics.AdsConfig
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import prefs.helpers.log as checkNotNull

class PreloadNativeAdListener(private val context: Context) : AdListener() {

    override fun onAdClicked() {
        checkNotNull("---ADS---:PreloadNativeAds:loadGoogleAd:onAdClicked")
        Analytics.adClicked = PreloadNativeAds.clickFlag
    }

    override fun onAdClosed() {
        checkNotNull("---ADS---:PreloadNativeAds:loadGoogleAd:onAdClosed")
        PreloadNativeAds.onClosed.invoke()
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        checkNotNull("---ADS---:PreloadNativeAds:loadGoogleAd:onAdFailedToLoad:" + error.message)
        // Clearing loading comes before the retry, otherwise loadGoogleAd's guard would return at
        // once; true moves loadIndex to the next id.
        PreloadNativeAds.loading = false
        PreloadNativeAds.nativeAd = null
        PreloadNativeAds.loadGoogleAd(context, true)
    }

    override fun onAdImpression() {
        checkNotNull("---ADS---:PreloadNativeAds:loadGoogleAd:onAdImpression")
        // The slot is emptied so the refill can pass loadGoogleAd's guard. scheduleLoad then
        // fetches a replacement, delayed by the configured interval minus three seconds.
        PreloadNativeAds.nativeAd = null
        AdsConfig.recordImpression()
        PreloadNativeAds.scheduleLoad(context)
        PreloadNativeAds.onShown.invoke()
    }

    override fun onAdOpened() {
        checkNotNull("---ADS---:PreloadNativeAds:loadGoogleAd:onAdOpened")
    }
}
