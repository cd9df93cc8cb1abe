/*
 * Forwards events from the ad that PreloadSmallNativeAds loads back to that object. A click sets
 * Analytics.adClicked from its clickFlag. Close and impression invoke its current onClosed and
 * onShown. A failed load releases the slot and moves on to the next ad unit id.
 */
package ads.nativead

import android.content.Context
import app.analytics.AdsConfig
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import prefs.helpers.log as checkNotNull
import app.analytics.Analytics

class PreloadSmallNativeAdListener(private val context: Context) : AdListener() {

    override fun onAdClicked() {
        checkNotNull("---ADS---:PreloadSmallNativeAds:loadGoogleAd:onAdClicked")
        Analytics.adClicked = PreloadSmallNativeAds.clickFlag
    }

    override fun onAdClosed() {
        checkNotNull("---ADS---:PreloadSmallNativeAds:loadGoogleAd:onAdClosed")
        PreloadSmallNativeAds.onClosed.invoke()
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        checkNotNull("---ADS---:PreloadSmallNativeAds:loadGoogleAd:onAdFailedToLoad:" + error.message)
        // loading is reset first so the retry passes loadGoogleAd's guard; true advances loadIndex
        // by one.
        PreloadSmallNativeAds.loading = false
        PreloadSmallNativeAds.nativeAd = null
        PreloadSmallNativeAds.loadGoogleAd(context, true)
    }

    override fun onAdImpression() {
        checkNotNull("---ADS---:PreloadSmallNativeAds:loadGoogleAd:onAdImpression")
        // The pool drops its reference at impression, so whoever showed the ad now alone holds it;
        // scheduleLoad refills the pool after the interval minus three seconds.
        PreloadSmallNativeAds.nativeAd = null
        AdsConfig.recordImpression()
        PreloadSmallNativeAds.scheduleLoad(context)
        PreloadSmallNativeAds.onShown.invoke()
    }

    override fun onAdOpened() {
        checkNotNull("---ADS---:PreloadSmallNativeAds:loadGoogleAd:onAdOpened")
    }
}
