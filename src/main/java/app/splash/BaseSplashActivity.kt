/*
 * Runs the splash screen's ad startup: it turns on edge-to-edge drawing, starts the Mobile Ads SDK
 * on a background coroutine, preloads the interstitial, creates the app-open manager, and records
 * launch flags in preferences. Two inner managers walk an ordered list of ad unit ids read from
 * remote config and load one id at a time. Each load goes to a callback class that either shows
 * the ad or calls loadAd again with isRetry set, which moves on to the next id. Managers and
 * callbacks cancel the activity's timeoutJob once a load settles and report true or false through
 * a ResultCallback.
 */
package app.splash

import app.analytics.AdIdConfig
import ads.AdsEligibility
import ads.appopen.AdsApplication
import app.analytics.Analytics
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.phonecalls.dialer.contacts.activities.SplashActivity
import ads.appopen.AppOpenStateHolder
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import database.LocaleHelper
import app.analytics.AnalyticsEvents
import prefs.helpers.log
import prefs.helpers.putBoolean
import prefs.helpers.readBoolean
import prefs.helpers.getStringOrDefault as readString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ads.nativead.PreloadLanguageAds
import revenue.AppOpenPaidEventListener
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

open class BaseSplashActivity : AppCompatActivity() {

    var isActive = true
    val viewModel: SplashViewModel by viewModels()

    /**
     * Cancelled by both managers and by the load callbacks as soon as a load succeeds, a cached ad
     * is reused, or the id list runs out.
     */
    var timeoutJob: Job? = null

    val adShownFlag = AtomicBoolean(false)
    @JvmField
    var adsLoaded = false
    var adsShowing = false
    var pendingRequest: Any? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
    }

    fun initMobileAds() {
        log("---ADS---:initMobileAdsSdk:Requested")

        // The new scope runs on the IO dispatcher and is not tied to the activity lifecycle, so
        // initialization goes on if the activity finishes. Inside launch, `this` is the
        // coroutine's own scope, which is passed to SplashInitListener together with the activity.
        CoroutineScope(Dispatchers.IO)
            .launch {
                MobileAds.initialize(applicationContext, SplashInitListener(this, this@BaseSplashActivity))
            }
    }

    fun initAppOpenManager() {
        val adsApp = application as AdsApplication

        adsApp.log("---ADS---:initAppOpenManager")

        // An ineligible app gets neither the interstitial preload nor the app-open manager.
        if (!AdsEligibility.isEligible(adsApp)) return
        // The interstitial's first load; later ones follow each dismissal or failed load.
        app.ads.InterstitialAdManager.preloadAd(adsApp)

        // A missing isEnabled key counts as enabled. Because of the null check, the manager is
        // created and its first load is started at most once per application, however often this
        // method runs.
        if (AnalyticsEvents.getEventConfig().optBoolean("isEnabled", true) &&
            adsApp.appOpenManager == null
        ) {
            val manager = adsApp.AppOpenManager()
            adsApp.appOpenManager = manager
            manager.loadAd(false)
        }
    }

    /**
     * Trace: on the first run the flag reads as its default true, so is_first_launch is written
     * false and is_second_launch is not touched. On every later run the read returns false, so
     * is_second_launch is written false.
     */
    fun updateLaunchFlags() {
        if (!readBoolean("is_first_launch", true)) {
            putBoolean("is_second_launch", false)
            return
        }
        putBoolean("is_first_launch", false)
    }

    fun applyInsetsBottom(view: View) {
        // Only the bottom padding follows the system-bars inset; the other three paddings keep
        // their current values. The insets are returned unconsumed, so child views still receive
        // them.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
            insets
        }
    }

    inner class AppOpenAdManager(val activity: SplashActivity) {

        /**
         * The ids are read and parsed once, when the manager is built. A missing key yields an
         * empty list, which makes the first loadAd report false at once.
         */
        val adIds = AdIdConfig
            .parseIdList(AdIdConfig.getAdIdConfig().readString("splashAppOpenIds", "[]"))

        /**
         * Index into adIds of the id being tried. A fresh load resets it to 0 and each retry moves
         * it forward by one.
         */
        var retryCount = 0

        fun loadAd(
            isRetry: Boolean,
            callback: ResultCallback
        ) {
            val state = AppOpenStateHolder.state

            // A cached ad is reused while it is younger than four hours.
            if (state.ad != null &&
                Date().time - state.loadTime < 4 * 3600000
            ) {
                // 4 * 3600000 is 14,400,000 ms. An ad cached 3 hours ago is shown directly after
                // the timeout is cancelled, with no new request.
                activity.timeoutJob?.cancel()
                showAd(callback)
                return
            }

            val request = AdRequest.Builder().build()

            // Example with two ids: the first call tries index 0, and a failed load retries with
            // index 1. A second failure retries with index 2, where getOrNull returns null and the
            // chain ends with onResult(false).
            retryCount = if (isRetry) retryCount + 1 else 0
            val adId = adIds.getOrNull(retryCount)

            if (adId == null) {
                activity.timeoutJob?.cancel()
                // The false result is delivered only while the activity is alive; otherwise the
                // chain ends without a call.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    callback.onResult(false)
                }
                return
            }

            // Marks the shared state as busy until SplashAppOpenLoadCallback clears the flag on
            // load or failure.
            state.loading = true

            AppOpenAd.load(
                activity,
                adId,
                request,
                SplashAppOpenLoadCallback(
                    this,
                    adId,
                    activity,
                    callback
                )
            )
        }

        fun showAd(callback: ResultCallback) {
            // Returning here leaves the callback uncalled.
            if (activity.isFinishing || activity.isDestroyed) {
                return
            }

            val state = AppOpenStateHolder.state

            // The content callback is attached before show so that a dismissal or a show failure
            // reaches the ResultCallback. If state.ad is null, every safe call is skipped and
            // nothing is shown.
            state.ad?.fullScreenContentCallback =
                SplashAppOpenContentCallback(this, activity, callback)

            state.ad?.setOnPaidEventListener(AppOpenPaidEventListener(activity))

            state.ad?.show(activity)
        }
    }


    inner class InterstitialAdManager(val activity: SplashActivity) {

        val adIds = AdIdConfig
            .parseIdList(AdIdConfig.getAdIdConfig().readString("splashIntIds", "[]"))

        var retryCount = 0
        /**
         * Holds the ad between a successful load and its dismissal or show failure; the load and
         * content callbacks set it and clear it.
         */
        var interstitialAd: InterstitialAd? = null

        /**
         * Uses the same index scheme as the app-open manager, but with its own id list and
         * counter. There is no cache, so every call requests a new ad.
         */
        fun loadAd(
            isRetry: Boolean,
            callback: ResultCallback
        ) {
            val request = AdRequest.Builder().build()

            retryCount = if (isRetry) retryCount + 1 else 0
            val adId = adIds.getOrNull(retryCount)

            if (adId == null) {
                activity.timeoutJob?.cancel()
                // Here false is reported without any check on the activity's state.
                callback.onResult(false)
                return
            }

            InterstitialAd.load(
                activity,
                adId,
                request,
                SplashInterstitialLoadCallback(
                    this,
                    adId,
                    activity,
                    callback
                )
            )
        }

    }

    companion object {
        const val defaultCode = 0

        @JvmStatic
        fun preloadAds(activity: SplashActivity) {
            // Each guard ends the preload quietly: analytics disabled, the app not eligible for
            // ads, language config disabled, or preloading turned off. isPreload defaults to true
            // and isEnabled to false.
            if (Analytics.isDisabled(activity)) return
            val preloader = PreloadLanguageAds
            if (!AdsEligibility.isEligible(activity)) return
            if (!LocaleHelper.getConfigJson().optBoolean("isEnabled", false)) return
            if (!LocaleHelper.getConfigJson().optBoolean("isPreload", true)) return

            val adType = LocaleHelper.getAdType(LocaleHelper.getConfigJson())
            // Only ad type 2 (the native key) and type 3 (the smallNative key) are preloaded; any
            // other type returns here.
            if (adType != 2 && adType != 3) return

            val configJson = LocaleHelper.getConfigJson()
            val type = LocaleHelper.getAdType(configJson)

            val (key, defaultFallback) = when (type) {
                2 -> "native" to AdIdConfig.getNativeIds()
                3 -> "smallNative" to AdIdConfig.getSmallNativeIds()
                else -> {
                    PreloadLanguageAds.adIds = AdIdConfig.getNativeIds()
                    preloader.loadGoogleAd(activity, false)
                    return
                }
            }

            val adObj = configJson.getJSONObject(key)
            // An empty admobId string is treated as "[]". Parsing then yields an empty list, so
            // the fallback ids from AdIdConfig are used.
            val rawJson = adObj.readString("admobId", "[]").ifEmpty { "[]" }
            val parsed = AdIdConfig.parseIdList(rawJson)

            PreloadLanguageAds.adIds =
                if (parsed.isEmpty()) defaultFallback else parsed

            preloader.loadGoogleAd(activity, false)
        }
    }
}
