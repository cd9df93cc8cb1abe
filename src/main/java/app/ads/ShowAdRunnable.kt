/*
 * Wraps a delayed call to InterstitialAdManager.showGoogleAd, so that showAd can post the show to
 * a main-thread handler.
 */
package app.ads

import android.app.Activity
import android.content.Context

class ShowAdRunnable(
    private val context: Context,
    private val activity: Activity,
    private val onShown: () -> Unit,
    private val onDismissed: () -> Unit
) : Runnable {
    override fun run() {
        InterstitialAdManager.showGoogleAd(context, activity, onShown, onDismissed)
    }
}
