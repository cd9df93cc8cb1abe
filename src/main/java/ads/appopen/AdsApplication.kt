/*
 * Shows app-open ads for the whole process, as an Application that tracks the current activity,
 * observes the process lifecycle so onStart runs on foregrounding, and sets all four Firebase
 * consent types to granted at startup. The inner AppOpenManager keeps one cached AppOpenAd in the
 * shared AppOpenStateHolder.state and loads it from a remote-config list of ad ids, moving down
 * that list on each failure. showAdIfReady shows the cached ad only while it is under four hours
 * old and otherwise starts a load. Dismissal or a failed show clears the ad and schedules the next
 * load.
 */
package ads.appopen

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.analytics.AdIdConfig
import app.prefs.AdEventListener
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.analytics.AnalyticsEvents
import ads.appopen.AppOpenStateHolder
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import ads.AdsEligibility
import java.util.Date
import prefs.helpers.getStringOrDefault
import prefs.helpers.log as logDebug

open class AdsApplication: Application(), Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    /**
     * Inner so loads and eligibility checks can use the enclosing Application as Context; the
     * pending flag, the cached ad and its load time live in AppOpenStateHolder.state, not here.
     */
    inner class AppOpenManager {
        /**
         * Ordered fallback ids, read once when the manager is built; an empty list gives getOrNull
         * no id, so no load starts.
         */
        val adIds = AdIdConfig.parseIdList(AdIdConfig.getAdIdConfig().getStringOrDefault("bgAppOpenIds", "[]"))

        /**
         * Set from onAdShowedFullScreenContent until dismissal or a failed show, so showAdIfReady
         * cannot start a second show over the first.
         */
        var isShowing = false
        var retryCount = 0
        val handler = Handler(Looper.getMainLooper())
        val logTag = "---ADS---:AppOpenAdManager"

        /**
         * Waits "timeInterval" seconds before loading (5 when the key is missing or unreadable, so
         * 5000 ms); 0 or less loads at once. isLoadingAd stays true during the wait so loadAd
         * calls made meanwhile return early.
         */
        fun scheduleLoad() {
            val jobj = AnalyticsEvents.getAppOpenConfig()
            var adTimeInterval: Int = 5
            try {
                adTimeInterval = jobj.getInt("timeInterval")
            } catch (ignored: Exception) {
            }

            if (adTimeInterval <= 0) {
                loadAd(false)
            } else {
                AppOpenStateHolder.state.isLoadingAd = true
                handler.postDelayed({
                    AppOpenStateHolder.state.isLoadingAd = false
                    loadAd(false)
                }, adTimeInterval * 1000L)
            }
        }

        /**
         * Starts one load unless one is pending or a cached ad is under 3,600,000 * 4 = 14,400,000
         * ms old; isRetry moves to the next id, otherwise the load starts again at index 0.
         */
        fun loadAd(isRetry: Boolean) {
            if (AppOpenStateHolder.state.isLoadingAd) {
                return
            }
            if (AppOpenStateHolder.state.appOpenAd != null) {
                val dateDifference: Long = Date().time - AppOpenStateHolder.state.loadTime
                val numMilliSecondsPerHour: Long = 3600000
                if (dateDifference < numMilliSecondsPerHour * 4) {
                    return
                }
            }

            AppOpenStateHolder.state.isLoadingAd = true
            val request = AdRequest.Builder().build()
            retryCount = if (isRetry) {
                retryCount + 1
            } else {
                0
            }

            // With two ids, the first attempt uses index 0, a failure retries with index 1, and a
            // second failure reaches index 2, where getOrNull gives null and the chain stops.
            val adId = adIds.getOrNull(retryCount)
            val loadCallback =
                object : AppOpenAd.AppOpenAdLoadCallback() {
                    override fun onAdLoaded(ad: AppOpenAd) {
                        logDebug("$logTag:onAdLoaded:$adId")
                        AppOpenStateHolder.state.appOpenAd = ad
                        AppOpenStateHolder.state.isLoadingAd = false
                        AppOpenStateHolder.state.loadTime = Date().time
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        logDebug("$logTag:onAdFailedToLoad:${loadAdError.message}")
                        AppOpenStateHolder.state.appOpenAd = null
                        // Cleared before loadAd(true), or the retry would return at the pending
                        // check without trying the next id.
                        AppOpenStateHolder.state.isLoadingAd = false
                        loadAd(true)
                    }
                }

            if (adId != null) {
                AppOpenAd.load(
                    this@AdsApplication,
                    adId,
                    request,
                    loadCallback!!)
            } else {
                // No id at this index, so the pending flag is cleared and a later fresh load can
                // begin again at index 0.
                AppOpenStateHolder.state.isLoadingAd = false
            }
        }

        /**
         * A missing "isEnabled" counts as enabled; eligibility, the config flag and isShowing are
         * checked in turn, and any miss returns without showing.
         */
        fun showAdIfReady(activity: Activity) {
            if (!AdsEligibility.isEligible(this@AdsApplication)) {
                return
            }

            val jobj = AnalyticsEvents.getAppOpenConfig()
            var adEnabled = true
            try {
                adEnabled = jobj.getBoolean("isEnabled")
            } catch (ignored: Exception) {
            }
            if (!adEnabled) {
                return
            }
            if (isShowing) {
                return
            }

            // A missing ad or one at least four hours old is not shown; a load is requested
            // instead and this call ends, so the ad can appear on a later call.
            if (AppOpenStateHolder.state.appOpenAd == null || Date().time - AppOpenStateHolder.state.loadTime >= 3600000 * 4) {
                val refreshedConfig = AnalyticsEvents.getAppOpenConfig()
                var adEnabled = true
                try {
                    adEnabled = refreshedConfig.getBoolean("isEnabled")
                } catch (ignored: Exception) {
                }
                if (adEnabled) {
                    loadAd(false)
                }
                return
            }

            // Set the fullscreen callback.
            AppOpenStateHolder.state.appOpenAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
                // Clearing the ad and isShowing lets the next showAdIfReady proceed, and the
                // reload goes through scheduleLoad rather than loadAd.
                override fun onAdDismissedFullScreenContent() {
                    logDebug("$logTag:onAdDismissedFullScreenContent.")
                    AppOpenStateHolder.state.appOpenAd = null
                    isShowing = false
                    scheduleLoad() // Check timeInterval before retrying
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    logDebug("$logTag:onAdFailedToShowFullScreenContent: ${adError.message}")
                    AppOpenStateHolder.state.appOpenAd = null
                    isShowing = false
                    scheduleLoad()
                }

                override fun onAdShowedFullScreenContent() {
                    logDebug("$logTag:onAdShowedFullScreenContent.")
                    isShowing = true
                }

                override fun onAdImpression() {
                    logDebug("$logTag:onAdImpression.")
                }

                override fun onAdClicked() {
                    logDebug("$logTag:onAdClicked.")
                }
            })

            AppOpenStateHolder.state.appOpenAd?.setOnPaidEventListener(AdEventListener(this@AdsApplication, 1))
            AppOpenStateHolder.state.appOpenAd?.show(activity)
        }
    }

    var appOpenManager: AppOpenManager? = null

    /** The app came to the foreground; DialerApp shows a due app-open ad. */
    override fun onStart(owner: LifecycleOwner) = showAdOnStart(owner)

    /**
     * Empty here; onStart delegates to it, so a subclass overrides it to act on foregrounding.
     */
    open fun showAdOnStart(owner: LifecycleOwner) {}

    var currentActivity: Activity? = null

    /** ActivityLifecycleCallback methods. */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    /**
     * Cleared only when the destroyed activity is currentActivity.
     */
    override fun onActivityDestroyed(activity: Activity) {
        // The identity check keeps a newer activity in place when an older one is destroyed after
        // it.
        if (currentActivity === activity) {
            currentActivity = null
        }
    }

    override fun onCreate() {
        super<Application>.onCreate()

        // Activity callbacks keep currentActivity current, and the process observer calls onStart
        // when the app as a whole, not a single activity, comes to the foreground.
        registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // Grant all consent types for analytics and ads
        Firebase.analytics.setConsent(
            mapOf(
                FirebaseAnalytics.ConsentType.AD_STORAGE to FirebaseAnalytics.ConsentStatus.GRANTED,
                FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE to FirebaseAnalytics.ConsentStatus.GRANTED,
                FirebaseAnalytics.ConsentType.AD_USER_DATA to FirebaseAnalytics.ConsentStatus.GRANTED,
                FirebaseAnalytics.ConsentType.AD_PERSONALIZATION to FirebaseAnalytics.ConsentStatus.GRANTED
            )
        )
    }

}
