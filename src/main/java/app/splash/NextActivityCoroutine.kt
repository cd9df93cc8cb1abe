/*
 * Decides, each time the splash view model's allReady turns true, whether to run a splash ad or
 * continue without one. Two flags are computed from ad eligibility, the "splashAdControls" JSON
 * from getConfig, and saved preferences. If either flag holds, splashAdDelay starts as a timeout
 * and an app-open or interstitial ad is loaded, with its outcome passed to ContactsDbAction.
 * Otherwise launch flags are updated, ads are preloaded and deferred completes with true.
 * getConfig reads and parses the remote string again on every call.
 */
package app.splash

import ads.AdsEligibility
import androidx.lifecycle.lifecycleScope
import app.phonecalls.dialer.contacts.activities.SplashActivity
import app.contacts.dao.ContactsDbAction
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import loaders.CallFragment
import app.dialer.util.isBlank
import prefs.helpers.readBoolean
import prefs.helpers.readSplashAdPref

suspend fun nextActivityCoroutine(
    activity: SplashActivity,
    deferred: CallFragment,
) {
    val viewModel = activity.viewModel
    // Both ad kinds report how they ended to ContactsDbAction's splash kind.
    val adResult = ResultCallback { ContactsDbAction(1, activity, deferred).execute(it) }
    viewModel.allReady.collectLatest { ready ->
        if (!ready) return@collectLatest
        // The flag is stored on the activity before branching, so it holds this run's value while
        // the ad loads.
        activity.adsLoaded = computeAdsLoaded(activity)
        val shouldShow = computeShouldShowAd(activity)
        if (shouldShow || activity.adsLoaded) {
            // This runs alongside the ad load. After waitTime seconds (5.0 when unset),
            // splashAdDelay completes deferred with false whatever the ad has done.
            activity.timeoutJob = activity.lifecycleScope.launch {
                splashAdDelay(activity, deferred)
            }
            // A missing or non-integer adType defaults to 1, which loads an app-open ad; any other
            // number, such as 2, loads an interstitial.
            if (getConfig().run { runCatching { getInt("adType") }.getOrDefault(1) } == 1) {
                activity.AppOpenAdManager(activity).loadAd(false, adResult)
            } else {
                activity.InterstitialAdManager(activity).loadAd(false, adResult)
            }
            BaseSplashActivity.preloadAds(activity)
        } else {
            activity.updateLaunchFlags()
            BaseSplashActivity.preloadAds(activity)
            activity.initAppOpenManager()
            // Only this no-ad path completes with true; the delay paths complete with false.
            deferred.complete(true)
        }
    }
}

private fun computeAdsLoaded(activity: SplashActivity): Boolean {
    if (!AdsEligibility.isEligible(activity)) return false
    val config = getConfig()
    // A missing or unreadable isEnabled counts as enabled, so only an explicit false turns the
    // splash ad off.
    val enabled = runCatching { config.getBoolean("isEnabled") }.getOrDefault(true)
    if (!enabled) return false
    val key = activity.readSplashAdPref()
    // A blank preference key gives false. Otherwise the result is true only while that key's saved
    // boolean is not true; once the key is stored as true, this returns false.
    return !key.isBlank() && !activity.readBoolean(key, false)
}

private fun computeShouldShowAd(activity: SplashActivity): Boolean {
    if (!AdsEligibility.isEligible(activity)) return false
    val config = getConfig()
    val enabled = runCatching { config.getBoolean("isEnabled") }.getOrDefault(true)
    if (!enabled) return false
    val showConfig = getConfig()
    // A missing showWhen defaults to 3, which shows the ad on every launch.
    val showWhen = runCatching { showConfig.getInt("showWhen") }.getOrDefault(3)
    // showWhen: 1 = first launch, 2 = second launch, 3 = always
    return when (showWhen) {
        1 -> activity.readBoolean("is_first_launch", true)
        // Launch 2 needs is_second_launch still true and is_first_launch already false. Any
        // showWhen outside 1 to 3, such as 0 or 4, gives false.
        2 -> activity.readBoolean("is_second_launch", true) &&
            !activity.readBoolean("is_first_launch", true)
        else -> showWhen == 3
    }
}
