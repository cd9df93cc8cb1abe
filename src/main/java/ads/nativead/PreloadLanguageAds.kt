/*
 * Holds one shared native ad slot plus its load state. loadGoogleAd starts a load for the id at
 * loadIndex and hands the result to NativeAdLoadedHandler. PreloadLanguageAdListener calls back
 * with true on failure to try the next id. A view that takes nativeAd overwrites clickFlag,
 * onShown, onClosed and pendingKey, so later ad events reach that view.
 */
package ads.nativead

import app.messaging.NativeAdLoadedHandler
import suppliers.PromptTextProvider
import suppliers.PromptTitleProvider
import app.splash.BaseSplashActivity
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import prefs.helpers.log as checkNotNull
import app.dialer.util.isBlank

/**
 * Preloads one native ad, trying the configured ad unit ids in order until one loads.
 */
object PreloadLanguageAds {

    @JvmField var nativeAd: NativeAd? = null
    @JvmField var loading = false
    @JvmField var adUnitId = ""
    @JvmField var loadIndex = 0
    @JvmField var clickFlag = false
    @JvmField var onShown: () -> Unit = PromptTextProvider(5)
    @JvmField var onClosed: () -> Unit = PromptTitleProvider(5)
    @JvmField var adIds: List<String> = emptyList()
    @JvmField var pendingKey = ""

    fun loadGoogleAd(context: BaseSplashActivity, preloadFlag: Boolean) {
        checkNotNull("---ADS---:PreloadLanguageAds:loadGoogleAd")
        // At most one load runs and one ad is held at a time; the slot must be emptied (impression
        // does this) before another load can start.
        if (nativeAd != null || loading) return
        loading = true
        // a retry moves on to the next ad unit id
        loadIndex = if (preloadFlag) loadIndex + 1 else 0
        // Past the end of adIds the id is empty: with ids [a, b], a second failure gives index 2,
        // an empty id, and loading stops.
        adUnitId = adIds.getOrNull(loadIndex).orEmpty()
        if (!adUnitId.isBlank()) {
            AdLoader.Builder(context, adUnitId)
                .forNativeAd(NativeAdLoadedHandler(context))
                .withAdListener(PreloadLanguageAdListener(context))
                .build()
                .loadAd(AdRequest.Builder().build())
        } else {
            // Resetting loading here lets a later call with false start over from index 0.
            loading = false
        }
    }
}
