/*
 * Feeds events from the ad that PreloadLanguageAds loads back into that object's shared state. A
 * click copies its clickFlag into Analytics.adClicked. Close and impression run its onClosed and
 * onShown callbacks. A failed load clears the slot and retries with the next ad unit id.
 */
package ads.nativead

import app.analytics.Analytics
import app.analytics.AdsConfig
import app.splash.BaseSplashActivity
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import prefs.helpers.log as checkNotNull

class PreloadLanguageAdListener(private val context: BaseSplashActivity) : AdListener() {

    override fun onAdClicked() {
        checkNotNull("---ADS---:PreloadLanguageAds:loadGoogleAd:onAdClicked")
        Analytics.adClicked = PreloadLanguageAds.clickFlag
    }

    override fun onAdClosed() {
        checkNotNull("---ADS---:PreloadLanguageAds:loadGoogleAd:onAdClosed")
        PreloadLanguageAds.onClosed.invoke()
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        checkNotNull("---ADS---:PreloadLanguageAds:loadGoogleAd:onAdFailedToLoad:" + error.message)
        // loading must be cleared first, because loadGoogleAd returns at once while loading is
        // true or an ad is held; passing true then advances loadIndex by one.
        PreloadLanguageAds.loading = false
        PreloadLanguageAds.nativeAd = null
        PreloadLanguageAds.loadGoogleAd(context, true)
    }

    override fun onAdImpression() {
        checkNotNull("---ADS---:PreloadLanguageAds:loadGoogleAd:onAdImpression")
        // Emptying the slot at impression keeps the shown ad from being handed out again, and no
        // replacement load is started here.
        PreloadLanguageAds.nativeAd = null
        AdsConfig.recordImpression()
        PreloadLanguageAds.onShown.invoke()
    }

    override fun onAdOpened() {
        checkNotNull("---ADS---:PreloadLanguageAds:loadGoogleAd:onAdOpened")
    }
}
