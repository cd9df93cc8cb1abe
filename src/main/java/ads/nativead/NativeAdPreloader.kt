/*
 * Keeps one native ad loaded ahead of time in shared state so a screen can show it at once.
 * loadGoogleAd starts a load only when no ad is held and none is in flight, moving through
 * adUnitIds in order on each failure. PreloadAdListener clears the held ad on impression and on
 * failure. It also calls the swappable impression and close callbacks, which NativeAdPresenter
 * replaces when it takes the ad.
 */
package ads.nativead

import android.content.Context
import app.analytics.Analytics
import app.analytics.AdsConfig as AdTimer
import suppliers.FeatureStrings
import suppliers.ReminderStrings
import prefs.helpers.log as debugLog
import app.dialer.util.isBlank
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd

object NativeAdPreloader {
    var adUnitIds: List<String> = emptyList()
    @JvmField var preloadedAd: NativeAd? = null
    var retryIndex: Int = 0
    var loading: Boolean = false
    @JvmField var adUnitId: String = ""
    var clickOpensAd: Boolean = false

    class PreloadAdListener(private val context: Context) : AdListener() {
        override fun onAdClicked() {
            debugLog("---ADS---:PreloadCallbackAds:loadGoogleAd:onAdClicked")
            clickOpensAd.also { Analytics.appOpenAdClick = it }
        }

        override fun onAdClosed() {
            debugLog("---ADS---:PreloadCallbackAds:loadGoogleAd:onAdClosed")
            onClosedCallback()
        }

        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            debugLog("---ADS---:PreloadCallbackAds:loadGoogleAd:onAdFailedToLoad:${loadAdError.message}")
            // Both flags are reset first, otherwise the guard in loadGoogleAd would skip the
            // retry.
            loading = false
            preloadedAd = null
            loadGoogleAd(context, true)
        }

        override fun onAdImpression() {
            debugLog("---ADS---:PreloadCallbackAds:loadGoogleAd:onAdImpression")
            // Dropping the ad after its impression lets the next loadGoogleAd call fetch a new
            // one.
            preloadedAd = null
            AdTimer.recordImpression()
            onImpressionCallback()
        }

        override fun onAdOpened() {
            debugLog("---ADS---:PreloadCallbackAds:loadGoogleAd:onAdOpened")
        }
    }

    fun loadGoogleAd(context: Context, isRetry: Boolean) {
        debugLog("---ADS---:PreloadCallbackAds:loadGoogleAd")
        if (preloadedAd == null && !loading) {
            loading = true
            // Fresh loads start at index 0 and each retry moves one id on. With ids [a, b]: a
            // fails, so b is tried; b fails, so index 2 yields an empty id and loading is switched
            // off.
            retryIndex = if (isRetry) retryIndex + 1 else 0
            adUnitId = adUnitIds.getOrNull(retryIndex).orEmpty()
            if (!adUnitId.isBlank()) {
                AdLoader.Builder(context, adUnitId)
                    .forNativeAd(NativeAdLoadedListener(context))
                    .withAdListener(PreloadAdListener(context))
                    .build()
                    .loadAd(AdRequest.Builder().build())
            } else {
                loading = false
            }
        }
    }

    var onImpressionCallback: () -> Unit = FeatureStrings(5)
        set(value) {
            field = value
        }

    var onClosedCallback: () -> Unit = ReminderStrings(4)
        set(value) {
            field = value
        }

    @JvmField var firebaseEvent: String = ""
}
