/*
 * Decides when a Google Mobile Ads interstitial may appear and gets one to show, driven by remote
 * config flags read on each call with fallback defaults. With preloading, preloadAd fills
 * interstitialAd through loadGoogleAd, which walks adUnitIds in order until one loads; showAd then
 * shows the cached ad, either at once or behind a loading dialog after a delay. Without
 * preloading, loadOnDemandGoogleAd fetches an ad while the dialog is up and shows it as soon as it
 * arrives. showAd first applies eligibility, the enabled flag and a frequency gate based on click
 * count or elapsed time, using counters kept in RemoteConfig. showGoogleAd's callbacks reset those
 * counters and clear the single-use ad; on dismissal they post a TaskRunnable on the main handler.
 */
package app.ads

import config.RemoteConfig
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.Window
import android.view.WindowManager
import app.analytics.AdIdConfig
import app.messaging.PaidEventLogger
import app.messaging.TaskRunnable
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import androidx.appcompat.app.AppCompatDialog as AlertDialog2
import prefs.helpers.log
import prefs.helpers.getStringOrDefault as readString
import ads.AdsEligibility

object InterstitialAdManager {
    const val TAG = "---ADS---:InterstitialAds"

    /**
     * Single cached ad, set by the load callbacks and cleared after it is dismissed or fails to
     * show; while it is non-null, loadGoogleAd does not start a new load.
     */
    var interstitialAd: InterstitialAd? = null
    /**
     * Guards loadGoogleAd so only one preload is in flight at a time; the dismissal callback also
     * sets it before posting TaskRunnable.
     */
    @JvmField var isLoading = false
    /**
     * Set when a preload fails or runs out of ad unit ids; showAd then starts a new preload
     * whenever it ends up not showing an ad.
     */
    var needsRetry = false
    /**
     * Kept from the current showAd call so the dismissal callback can choose its short 200 ms
     * delay and then reset the flag.
     */
    var isOnDemand = false
    var loadingDialog: AlertDialog2? = null

    var adUnitIds = emptyList<String>()
    /**
     * Position in adUnitIds for the current load: 0 on a fresh load and one higher after each
     * failure, so ids are tried in list order.
     */
    var adIndex = 0
    val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun preloadAd(mContext: Context) {
        log("$TAG:loadAd")
        if (!AdsEligibility.isEligible(mContext)) return
        // Missing or unreadable isEnabled counts as enabled; isPreload defaults to true, as in
        // showAd.
        if (!RemoteConfig.getConfig().run {
                try {
                    getBoolean("isEnabled")
                } catch (e: Exception) {
                    true
                }
            }) return
        // With isPreload false nothing is loaded here, and showAd loads an ad on demand instead.
        if (RemoteConfig.getConfig().run {
                try {
                    getBoolean("isPreload")
                } catch (e: Exception) {
                    true
                }
            }) {
            // The id list is read again on every preload, so a changed "intIds" value takes effect
            // on the next load.
            adUnitIds = AdIdConfig.parseIdList(AdIdConfig.getAdIdConfig().readString("intIds", "[]"))
            loadGoogleAd(mContext, useNextAdUnit = false)
        }
    }

    /** The Java callers' forms, `showAd(context, activity, onDismissed, mask)` and `show(...)`: a call with the defaults. */
    @JvmStatic fun showAd(context: Context, activity: Activity, onDismissed: () -> Unit, mask: Int) = showAd(context, activity, onDismissed)
    @JvmStatic fun show(context: Context, activity: Activity, onDismissed: () -> Unit, mask: Int) = showAd(context, activity, onDismissed)

    /**
     * onDismissed is the caller's continuation: it runs on every path that shows no ad, and
     * otherwise once the ad closes or fails to show.
     */
    fun showAd(
        context: Context,
        activity: Activity,
        onDismissed: () -> Unit,
        isOnDemand: Boolean = false,
    ) {
        val onShown: () -> Unit = {}

        if (!AdsEligibility.isEligible(context)) {
            onDismissed(); return
        }
        if (!RemoteConfig.getConfig().run {
                try {
                    getBoolean("isEnabled")
                } catch (e: Exception) {
                    true
                }
            }) {
            onDismissed(); return
        }

        // Stored on the object because the dismissal callback reads it later, not this parameter.
        this.isOnDemand = isOnDemand

        // Leaving this block early means the ad is due to be shown
        run checkFrequency@{
            // On-demand calls bypass the frequency gate entirely and always go on to show.
            if (!isOnDemand) {
                // Counts every non-on-demand call, including ones that end up showing nothing.
                val shown = ++RemoteConfig.showCount
                // The first initialSkip calls never show. Example: with the default of 1, the
                // first call gives shown = 1, which is not greater than 1, so it is skipped; the
                // second call gives 2 and goes on.
                if (shown > RemoteConfig.getConfig().run {
                        try {
                            getInt("initialSkip")
                        } catch (e: Exception) {
                            1
                        }
                    }) {
                    // showType 1 (the default) selects click-count mode; any other value selects
                    // time mode.
                    if (RemoteConfig.getConfig().run {
                            try {
                                getInt("showType")
                            } catch (e: Exception) {
                                1
                            }
                        } == 1) {
                        // A pending skipNextShow lets this one call show without touching
                        // clickCount.
                        if (RemoteConfig.skipNextShow) {
                            RemoteConfig.skipNextShow = false
                            return@checkFrequency
                        }
                        if (RemoteConfig.getConfig().run {
                                try {
                                    getInt("clickInterval")
                                } catch (e: Exception) {
                                    1
                                }
                            } == 0) return@checkFrequency
                        // Shows when clickCount has reached clickInterval; otherwise it counts up
                        // and skips. Example: with clickInterval 2 and clickCount 0 after a show,
                        // the next two calls skip (0→1, 1→2) and the third shows.
                        if (RemoteConfig.getConfig().run {
                                try {
                                    getInt("clickInterval")
                                } catch (e: Exception) {
                                    1
                                }
                            } == RemoteConfig.clickCount) return@checkFrequency
                        RemoteConfig.clickCount++
                    } else {
                        // Time mode shows only when more than timeInterval seconds (default 15)
                        // have passed since lastShowTime, which is set when an ad appears.
                        val diff = System.currentTimeMillis() - RemoteConfig.lastShowTime
                        if (diff > RemoteConfig.getConfig().run {
                                try {
                                    getInt("timeInterval")
                                } catch (e: Exception) {
                                    15
                                }
                            } * 1000L) return@checkFrequency
                    }
                }
                // Skipped show: retry a failed preload so an ad may be ready next time, then let
                // the caller continue.
                if (needsRetry) preloadAd(context)
                onDismissed(); return
            }
        }
        // showDelay is in seconds (default 1); it is used only when the loading dialog is shown.
        val delayMsVal = RemoteConfig.getConfig().run {
            try {
                getInt("showDelay")
            } catch (e: Exception) {
                1
            }
        } * 1000L
        // With isPreload false the ad is fetched now, and the caller waits behind the loading
        // dialog until it shows or every id fails.
        if (RemoteConfig.getConfig().run {
                try {
                    getBoolean("isPreload")
                } catch (e: Exception) {
                    true
                }
            }) {
            // No cached ad is handled like a frequency skip.
            val ad = interstitialAd ?: run {
                if (needsRetry) preloadAd(context)
                onDismissed(); return
            }
            val showDialog = RemoteConfig.getConfig().run {
                try {
                    getBoolean("showDialog")
                } catch (e: Exception) {
                    false
                }
            }
            // The dialog is shown now and the ad after delayMsVal; the dialog is closed when the
            // ad appears or fails to show.
            if (showDialog) {
                showLoadingDialog(context)
                Handler(Looper.getMainLooper()).postDelayed(
                    ShowAdRunnable(
                        context,
                        activity,
                        onShown,
                        onDismissed
                    ),
                    delayMsVal
                )
                return
            }
            showGoogleAd(context, activity, onShown, onDismissed)
        } else loadOnDemandGoogleAd(
            context, activity, onShown, onDismissed, useNextAdUnit = false
        )
    }

    /**
     * Builds a new dialog only when none is showing, so repeated calls do not stack dialogs.
     */
    fun showLoadingDialog(context: Context) {
        val dialog = loadingDialog
        if (dialog == null || !dialog.isShowing) {
            val dialog = AlertDialog2(
                context,
                0
            ).apply {
                delegate.requestWindowFeature(Window.FEATURE_NO_TITLE)
                // loading layout
                setContentView(2131558450)
                // Not cancelable, so the user cannot dismiss it; only dismissLoadingDialog closes
                // it.
                setCancelable(false)
            }.also { loadingDialog = it }.also {
                // Full-size transparent window, so the content layout covers the screen over the
                // activity.
                it.window?.apply {
                    setLayout(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.MATCH_PARENT
                    )
                    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }
            }
            loadingDialog?.show()
        }
    }

    fun dismissLoadingDialog() {
        // Dismisses only a dialog that is still showing; the field is cleared either way.
        loadingDialog = loadingDialog?.takeIf { it.isShowing }?.apply { dismiss() }
        loadingDialog = null
    }

    fun showGoogleAd(
        context: Context,
        activity: Activity,
        onShown: () -> Unit,
        onDismissed: () -> Unit
    ) {
        // The callbacks are attached again before each show, so each show uses the context and
        // callbacks passed to it.
        interstitialAd?.fullScreenContentCallback =
            object : FullScreenContentCallback() {
                override fun onAdShowedFullScreenContent() {
                    log("$TAG:showGoogleAd:onAdShowedFullScreenContent")
                    dismissLoadingDialog()
                    // Resets the click counter and timestamp that showAd's frequency gate reads.
                    RemoteConfig.clickCount = 0
                    RemoteConfig.lastShowTime = System.currentTimeMillis()
                    onShown()
                    RemoteConfig.isAdShowing = true
                }

                override fun onAdDismissedFullScreenContent() {
                    log("$TAG:showGoogleAd:onAdDismissedFullScreenContent")
                    // An interstitial is single-use; clearing it lets loadGoogleAd start a fresh
                    // load.
                    interstitialAd = null
                    RemoteConfig.isAdShowing = false
                    // After an on-demand show or in click mode the delay is 200 ms; in time mode
                    // it is (timeInterval − 5) seconds, but at least 5. For example, the default
                    // 15 gives 10 s, and 8 gives 5 s.
                    val delay =
                        if (this@InterstitialAdManager.isOnDemand) {
                            this@InterstitialAdManager.isOnDemand = false
                            200L
                        } else if (RemoteConfig.getConfig().run {
                                try {
                                    getInt("showType")
                                } catch (e: Exception) {
                                    1
                                }
                            } != 1) {
                            (RemoteConfig.getConfig().run {
                                try {
                                    getInt("timeInterval")
                                } catch (e: Exception) {
                                    15
                                }
                            } - 5).coerceAtLeast(5) * 1000L
                        } else 200L

                    isLoading = true
                    mainHandler.postDelayed(TaskRunnable(context, 4), delay)

                    onDismissed()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    log("$TAG:showGoogleAd:onAdFailedToShowFullScreenContent"
                    )
                    // A failed show discards the ad and schedules no reload.
                    interstitialAd = null
                    dismissLoadingDialog()
                    isOnDemand = false
                    onDismissed()
                }

                override fun onAdImpression() {
                    log("$TAG:showGoogleAd:onAdImpression")
                }

                override fun onAdClicked() {
                    log("$TAG:showGoogleAd:onAdClicked")
                }
            }
        interstitialAd?.onPaidEventListener = PaidEventLogger(context)
        interstitialAd?.show(activity)
    }

    fun loadGoogleAd(
        context: Context,
        useNextAdUnit: Boolean
    ) {
        log("$TAG:loadGoogleAd")
        // Skips the load when an ad is already cached or a load is already in flight.
        if (interstitialAd != null || isLoading) return
        isLoading = true
        needsRetry = false
        adIndex = if (useNextAdUnit) adIndex + 1 else 0
        // Past the end of the list, or with an empty list, loading stops with needsRetry set, so
        // the next skipped showAd starts over from index 0.
        val adUnitId = adUnitIds.getOrNull(adIndex) ?: run {
            isLoading = false; needsRetry = true; return
        }

        InterstitialAd.load(
            context,
            adUnitId,
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    log("$TAG:loadGoogleAd:onAdLoaded:$adUnitId")
                    isLoading = false
                    needsRetry = false
                    interstitialAd = ad
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    log("$TAG:loadGoogleAd:onAdFailedToLoad:${loadAdError.message}"
                    )
                    isLoading = false
                    needsRetry = true
                    interstitialAd = null
                    // Each failure immediately tries the next id; the chain ends when an id loads
                    // or the list is used up.
                    loadGoogleAd(context, useNextAdUnit = true)
                }
            }
        )
    }

    /**
     * The loading dialog stays up across retries, and showGoogleAd closes it once the ad appears
     * or fails.
     */
    fun loadOnDemandGoogleAd(
        context: Context,
        activity: Activity,
        onShown: () -> Unit,
        onDismissed: () -> Unit,
        useNextAdUnit: Boolean
    ) {
        log("$TAG:loadOnDemandGoogleAd")
        showLoadingDialog(context)
        // A first try reads the ad unit list, which only a preload reads otherwise.
        if (!useNextAdUnit) adUnitIds = AdIdConfig.parseIdList(AdIdConfig.getAdIdConfig().readString("intIds", "[]"))
        // Same id walk as loadGoogleAd, but without the isLoading and needsRetry bookkeeping.
        adIndex = if (useNextAdUnit) adIndex + 1 else 0
        // Every id failed, or there were none: close the dialog and let the caller continue with
        // no ad.
        val adUnitId = adUnitIds.getOrNull(adIndex) ?: run {
            dismissLoadingDialog(); onDismissed(); return
        }
        InterstitialAd.load(
            context,
            adUnitId,
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    log("$TAG:loadOnDemandGoogleAd:onAdLoaded:$adUnitId")
                    interstitialAd = ad
                    showGoogleAd(context, activity, onShown, onDismissed)
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    log("$TAG:loadOnDemandGoogleAd:onAdFailedToLoad:${loadAdError.message}"
                    )
                    interstitialAd = null
                    loadOnDemandGoogleAd(context, activity, onShown, onDismissed, useNextAdUnit = true)
                }
            }
        )
    }
}
