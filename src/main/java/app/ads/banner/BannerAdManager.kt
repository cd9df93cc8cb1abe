/*
 * Loads one AdMob banner into a container, trying a list of ad unit ids in order until one loads.
 * The constructor reads four flags and the id list from the JSON config. It also registers an
 * AdLifecycleObserver that pauses, resumes and destroys the view, and rebuilds it when
 * pendingReload is set. showAd(false) starts at the first id, and each load failure calls
 * showAd(true) for the next one; when the ids run out, the anchor view's visibility is set from a
 * remote flag. A successful load replaces everything in the container with the AdView.
 */
package app.ads.banner

import app.analytics.Analytics
import tracking.PaidEventTracker
import app.dialer.util.getDimenPx
import config.RemoteConfig as FeatureFlags
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import app.analytics.AdIdConfig
import app.phonecalls.dialer.contacts.R
import app.ui.listeners.SetCallButtonResultAction
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import org.json.JSONObject
import app.dialer.util.isBlank
import prefs.helpers.log as logD

/**
 * Displays an AdMob banner ad based on the provided JSON configuration.
 * Supports adaptive sizing, collapsible mode, and automatic waterfall loading
 * across multiple ad unit IDs.
 */
class BannerAdManager(
    private val mContext: Context,
    val adContainer: FrameLayout,
    private val anchorView: View?,
    lifecycle: Lifecycle?,
    val firebaseEvent: String,
    config: JSONObject,
    private val eventTracker: SetCallButtonResultAction,
) {
    var adView: AdView? = null
    private val adaptive: Boolean
    private val collapsible: Boolean
    private val appOpenClickEnabled: Boolean
    private val reloadOnClick: Boolean
    /**
     * Set from onAdClosed when reloadOnClick is on, and consumed by AdLifecycleObserver.onResume,
     * which clears it and reloads.
     */
    var pendingReload: Boolean = false
    private val adUnitIds: List<String>
    /**
     * Index into adUnitIds of the id being tried; showAd(false) resets it to 0 and each failure
     * advances it by one.
     */
    private var adIndex: Int = 0
    private var currentAdUnitId: String = ""

    init {
        // getBoolean throws when the key is missing or holds no boolean, so each flag falls back
        // to a default: adaptive is on, the other three are off.
        adaptive = try {
            config.getBoolean("adaptive")
        } catch (_: Exception) {
            true
        }
        collapsible = try {
            config.getBoolean("collapsible")
        } catch (_: Exception) {
            false
        }
        appOpenClickEnabled = try {
            config.getBoolean("appopenAdClick")
        } catch (_: Exception) {
            false
        }
        reloadOnClick = try {
            config.getBoolean("reloadOnClick")
        } catch (_: Exception) {
            false
        }

        // Observer type 0 makes AdLifecycleObserver cast this object back to BannerAdManager; with
        // a null lifecycle nothing pauses or destroys the view automatically.
        lifecycle?.addObserver(AdLifecycleObserver(lifecycle, this, 0))

        adUnitIds = AdIdConfig.getBannerIds(config)
    }

    fun showAd(newAd: Boolean) {
        logD("---ADS---:BannerAds:showAd")

        // Build the ad container layout
        val adLayout = LayoutInflater.from(mContext).inflate(R.layout.ad_layout, adContainer, false) as FrameLayout
        val adFrame = adLayout.findViewById<ConstraintLayout>(R.id.ad_frame)
        // The placeholder keeps the banner height reserved in the container until onAdLoaded
        // replaces the container's children.
        adFrame.minimumHeight = getDimenPx(R.dimen.banner_ad_height, mContext).toInt()
        adContainer.addView(adLayout)

        // Advance to next ad unit or restart
        adIndex = if (newAd) adIndex + 1 else 0
        // Example with ids [A, B]: showAd(false) tries A. A fails, so showAd(true) tries B. B
        // fails, so index 2 gives null, the id becomes empty and the method stops.
        currentAdUnitId = adUnitIds.getOrNull(adIndex) ?: ""

        if (currentAdUnitId.isBlank()) {
            // No more ad units — give up
            anchorView?.visibility = if (FeatureFlags.getInstance().isEnabled("hideViewOnAdFail")) View.GONE else View.VISIBLE
            return
        }

        val adView = AdView(mContext)
        adView.adUnitId = currentAdUnitId

        // Determine ad size
        val adSize = if (adaptive) {
            val displayMetrics = mContext.resources.displayMetrics
            val screenWidth = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                (mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                    .currentWindowMetrics.bounds.width()
            } else {
                displayMetrics.widthPixels
            }
            // Width is converted from pixels to dp and truncated for the anchored adaptive size;
            // for example, 1080 px at density 2.75 gives 392 dp.
            val adWidthDp = (screenWidth / displayMetrics.density).toInt()
            AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(mContext, adWidthDp)
        } else {
            AdSize.BANNER
        }
        adView.setAdSize(adSize)

        // Build ad request
        val adRequest = if (collapsible) {
            val extras = Bundle()
            // The collapsible extra asks AdMob for a banner that collapses from the bottom edge.
            extras.putString("collapsible", "bottom")
            AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                .build()
        } else {
            AdRequest.Builder().build()
        }

        adView.adListener = object : AdListener() {
            override fun onAdClicked() {
                logD("---ADS---:BannerAds:showAd:onAdClicked")
                Analytics.adClickFlag = appOpenClickEnabled
            }

            override fun onAdClosed() {
                logD("---ADS---:BannerAds:showAd:onAdClosed")
                // Only schedules the reload; the rebuild happens on the next lifecycle resume.
                pendingReload = reloadOnClick
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                logD("---ADS---:BannerAds:showAd:onAdFailedToLoad:${loadAdError.message}")
                // The failed view is discarded before the next id is tried; this listener belongs
                // to the local view, not the adView field.
                adView.destroy()
                showAd(true)
            }

            override fun onAdImpression() {
                logD("---ADS---:BannerAds:showAd:onAdImpression")
                eventTracker.a()
            }

            override fun onAdLoaded() {
                logD("---ADS---:BannerAds:onAdLoaded:$currentAdUnitId")
                adContainer.removeAllViews()
                adContainer.addView(adView)
            }

            override fun onAdOpened() {
                logD("---ADS---:BannerAds:showAd:onAdOpened")
            }
        }
        adView.onPaidEventListener = PaidEventTracker(adView, this)
        adView.loadAd(adRequest)
        this.adView = adView
    }
}
