package ads

import android.content.Context
import app.phonecalls.dialer.contacts.activities.SplashActivity
import billing.BillingHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import prefs.helpers.connectedToInternet
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Gates every ad: a user gets ads when not premium and online. The helpers imported as
 * eligibility/checks/app.ads.eligibility/adsupport/jobs/tasks.AdsEligibility are this object.
 */
object AdsEligibility {
    @JvmStatic
    fun isOffline(context: Context): Boolean = !context.connectedToInternet()

    @JvmStatic
    fun isEligible(context: Context): Boolean = !BillingHelper.isPremium && !isOffline(context)

    /**
     * A failed remote-config fetch: offline the splash goes on at once, otherwise the ads SDK
     * starts (the same fallback as SplashTaskHandler's failure branch).
     */
    @JvmStatic
    fun handleFetchFailure(activity: SplashActivity) {
        if (isOffline(activity)) activity.viewModel.markReady() else activity.initMobileAds()
    }

    /** `launch(scope, context, start, block, mask)`: kotlinx `launch` with its defaults. */
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int
    ): Job = scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)

    @JvmStatic
    fun launchWith(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int
    ): Job = launch(scope, context, start, block, mask)
}
