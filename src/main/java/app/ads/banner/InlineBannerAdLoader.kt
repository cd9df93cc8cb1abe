/*
 * Loads one adaptive banner into the slot. It walks the configured ad unit ids in order and moves
 * to the next id after each failed load until the list runs out. The container is emptied only
 * when a new banner loads.
 */
package app.ads.banner

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import ads.display.InlineBannerCallback
import app.analytics.AdIdConfig
import app.analytics.Analytics
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import org.json.JSONObject

/**
 * An inline banner in one slot: the same waterfall over the configured ids as BannerAdManager,
 * sized to the slot's width, with InlineBannerAdObserver pausing, reloading and destroying it.
 */
class InlineBannerAdLoader(
    private val mContext: Context,
    val adContainer: FrameLayout,
    val anchorView: View?,
    lifecycle: Lifecycle?,
    private val firebaseEvent: String,
    config: JSONObject,
    private val callback: InlineBannerCallback
) {
    var adView: AdView? = null
    var needAdReload = false
    private val appOpenClickEnabled = config.optBoolean("appOpenAdClick", false)
    private val reloadOnClick = config.optBoolean("reloadOnClick", false)
    private val adUnitIds = AdIdConfig.getBannerIds(config)
    private var adIndex = 0

    init {
        lifecycle?.addObserver(InlineBannerAdObserver(lifecycle, this))
    }

    fun showAd(newAd: Boolean) {
        // showAd(false) starts the walk at the first id and showAd(true) moves to the next one.
        // For example, with ids [a, b], a fails, then b fails, and index 2 gives a blank id and
        // onAdFailed.
        adIndex = if (newAd) adIndex + 1 else 0
        val adUnitId = adUnitIds.getOrNull(adIndex).orEmpty()
        if (adUnitId.isBlank()) {
            callback.onAdFailed("no ad unit left")
            return
        }
        callback.onLoadAd()
        // The previous AdView is destroyed before each new request, so each loader keeps one live
        // AdView.
        adView?.destroy()
        val view = AdView(mContext)
        view.adUnitId = adUnitId
        val metrics = mContext.resources.displayMetrics
        // The width is in dp: for example, 1080 px at density 2.75 gives 392.
        view.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(mContext, (metrics.widthPixels / metrics.density).toInt()))
        view.adListener = object : AdListener() {
            override fun onAdClicked() {
                Analytics.adClickFlag = appOpenClickEnabled
            }

            override fun onAdClosed() {
                // This only sets a flag; nothing here reloads the banner.
                needAdReload = reloadOnClick
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                // Each failure recurses to the next id and ends at the blank-id check.
                showAd(true)
            }

            override fun onAdLoaded() {
                adContainer.removeAllViews()
                adContainer.addView(view)
                callback.onAdLoaded()
            }
        }
        view.loadAd(AdRequest.Builder().build())
        adView = view
    }
}
