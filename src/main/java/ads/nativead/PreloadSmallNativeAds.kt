/*
 * Same single-slot preloader as the large native pool, for small native ads. preload gates on
 * eligibility and the small-native flags, then starts at the first id. Failures walk forward
 * through adIds via PreloadSmallNativeAdListener. An impression empties the slot and schedules the
 * next preload. SmallNativeAds takes nativeAd and rewires clickFlag, onShown and onClosed to
 * itself before showing it.
 */
package ads.nativead

import android.content.Context
import android.os.Handler
import android.os.Looper
import ads.AdsEligibility
import app.analytics.AdIdConfig
import app.analytics.AdsConfig
import suppliers.MessageKeySupplier
import suppliers.NetworkStrings
import app.ui.listeners.SmallAdLoadingCallback
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import prefs.helpers.log as checkNotNull
import app.dialer.util.isBlank

/**
 * Preloads one small native ad, trying the configured ad unit ids in order,
 * and loads the next one after each impression.
 */
object PreloadSmallNativeAds {

    @JvmField var nativeAd: NativeAd? = null
    @JvmField var loading = false
    @JvmField var adUnitId = ""
    @JvmField var loadIndex = 0
    @JvmField var clickFlag = false
    /**
     * Delayed preloads posted through this handler run on the main looper.
     */
    @JvmField val handler = Handler(Looper.getMainLooper())
    @JvmField var onShown: () -> Unit = MessageKeySupplier(5)
    @JvmField var onClosed: () -> Unit = NetworkStrings(4)
    @JvmField var adIds: List<String> = emptyList()
    @JvmField var pendingKey = ""

    fun preload(context: Context) {
        if (!AdsEligibility.isEligible(context)) return
        // Both flags must pass: isSmallNativeEnabled defaults to true, isSmallNativePreload to
        // false, so preloading needs explicit config.
        if (AdsConfig.loadConfig().optBoolean("isSmallNativeEnabled", true) &&
            AdsConfig.loadConfig().optBoolean("isSmallNativePreload", false)) {
            // adIds is replaced here, and loadGoogleAd then restarts at index 0.
            adIds = AdIdConfig.getSmallNativeIds()
            loadGoogleAd(context, false)
        }
    }

    fun loadGoogleAd(context: Context, preloadFlag: Boolean) {
        checkNotNull("---ADS---:PreloadSmallNativeAds:loadGoogleAd")
        // This guard keeps a second load from starting while one is in flight or an ad is still
        // waiting to be shown.
        if (nativeAd != null || loading) return
        loading = true
        // a retry moves on to the next ad unit id
        loadIndex = if (preloadFlag) loadIndex + 1 else 0
        adUnitId = adIds.getOrNull(loadIndex).orEmpty()
        // An empty or blank id means the list is exhausted or empty; loading is released and
        // nothing is requested.
        if (!adUnitId.isBlank()) {
            AdLoader.Builder(context, adUnitId)
                .forNativeAd(SmallAdLoadingCallback(context, 5))
                .withAdListener(PreloadSmallNativeAdListener(context))
                .build()
                .loadAd(AdRequest.Builder().build())
        } else {
            loading = false
        }
    }

    fun scheduleLoad(context: Context) {
        // Example: timeInterval 30 waits 27 s before preload, so the ad is ready shortly before
        // the interval passes. A value of 3 or less preloads immediately.
        val delay = (AdsConfig.loadConfig().optInt("timeInterval", 0) - 3).coerceAtLeast(0)
        if (delay > 0) {
            handler.postDelayed({ preload(context) }, delay * 1000L)
        } else {
            preload(context)
        }
    }
}
