/*
 * Installs the app-wide EventBus when the process starts and decides when an app open ad may be
 * shown. onActivityPaused stores a flag in Analytics. Then showAdOnStart reads that flag, or the
 * cold-start flag, 750 ms after an activity starts and asks appOpenManager to show an ad. The two
 * methods share state only through Analytics' fields.
 */
package app.phonecalls.dialer.contacts.app

import config.RemoteConfig
import app.analytics.Analytics
import app.analytics.AnalyticsEvents
import ads.appopen.AdsApplication
import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.phonecalls.dialer.contacts.activities.CallScreenActivity
import app.phonecalls.dialer.contacts.activities.MainActivity
import app.phonecalls.dialer.contacts.activities.SplashActivity
import app.phonecalls.dialer.contacts.callback.activities.CallbackActivity
import bus.AppEventBusIndex
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class DialerApp : AdsApplication() {

    /**
     * Runs before any activity exists, so the index-backed bus is in place before subscribers
     * register. installDefaultEventBus throws if a default bus was already built.
     */
    override fun onCreate() {
        super.onCreate()

        // Install the default EventBus with the generated subscriber index
        EventBus.builder()
            .addIndex(AppEventBusIndex())
            .installDefaultEventBus()
    }


    override fun onActivityPaused(activity: Activity) {

        // The first pause in the process never leaves a resume ad pending. It clears the flag and
        // marks that first pause as handled.
        if (!Analytics.firstPauseHandled) {
            Analytics.pendingResumeAd = false
            Analytics.firstPauseHandled = true
            return
        }

        // After the first pause, every pause stores isScreenExcluded's answer. MainActivity is
        // checked by its current fragment tag, because it hosts several screens. Other activities
        // are checked by their simple class name, such as "CallbackActivity".
        Analytics.pendingResumeAd = if (activity is MainActivity) {
            val fragmentTag = MainActivity.currentFragmentTag
            AnalyticsEvents.isScreenExcluded(fragmentTag)
        } else {
            val activityName = activity.javaClass.simpleName
            AnalyticsEvents.isScreenExcluded(activityName)
        }
    }

    private fun isAdFreeScreen(activity: Activity?) =
        activity is SplashActivity || activity is CallScreenActivity || activity is CallbackActivity

    /**
     * Shows a pending app open ad shortly after an activity starts,
     * except on the splash, call and callback screens.
     *
     * @param owner The LifecycleOwner of the started activity.
     */
    override fun showAdOnStart(owner: LifecycleOwner) {
        val currentActivity = currentActivity
        if (isAdFreeScreen(currentActivity)) return

        owner.lifecycleScope.launch {
            delay(750)
            // This check repeats after the delay because a different activity may be in front by
            // then.
            if (isAdFreeScreen(this@DialerApp.currentActivity)) return@launch
            val firebaseRemoteConfig = RemoteConfig
            if (!firebaseRemoteConfig.isDisabled) {
                // The cold-start flag takes precedence over the resume flag. Each flag is cleared
                // before the show call, so one set flag gives at most one attempt, even when no
                // activity is current. When remote config is disabled, both flags stay set.
                if (Analytics.pendingColdStartAd) {
                    Analytics.pendingColdStartAd = false
                    val activityForCold = this@DialerApp.currentActivity
                    if (activityForCold != null) {
                        appOpenManager?.showAdIfReady(
                            activityForCold
                        )
                    }
                } else if (Analytics.pendingResumeAd) {
                    Analytics.pendingResumeAd = false
                    val activityForResume = this@DialerApp.currentActivity
                    if (activityForResume != null) {
                        appOpenManager?.showAdIfReady(
                            activityForResume
                        )
                    }
                }
            }
        }
    }
}
