/*
 * Shows a compact native ad in a container, either taken from a shared preload pool or loaded
 * fresh. showAd first checks the configured time interval and sizes the container from the chosen
 * CTA layout. It then picks PreloadLanguageAds, NativeAdPreloader or PreloadSmallNativeAds by its
 * two flags and rebinds that pool's callbacks to this instance. If no ad is ready, it shows a
 * placeholder and calls loadGoogleAd, which walks adIds on failure. The attached
 * SmallNativeAdsLifecycleObserver reloads after a close when reloadOnClick is set, and destroys
 * the held ad at the end of the lifecycle.
 */
package ads.nativead

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import java.util.Objects
import org.json.JSONObject
import app.analytics.AdIdConfig
import app.analytics.Analytics
import app.analytics.AdsConfig
import app.analytics.CtaResources
import config.RemoteConfig as FeatureFlags
import app.messaging.ListenerAdapter
import app.ui.listeners.SetCallButtonResultAction
import app.dialer.util.dpToPx
import ads.display.ImpressionListener
import prefs.helpers.log as checkNotNull
import prefs.helpers.hide
import app.dialer.util.isBlank
import prefs.helpers.getStringOrDefault as stringOrDefault

/**
 * Helper for managing small/compact native ad units.
 *
 * Provides [populateAdView] utility for binding NativeAd data to views,
 * and supports preloaded ad display with minimum height configuration.
 */
class SmallNativeAds(
    mContext: Context,
    adContainer: FrameLayout,
    adContainerView: View?,
    lifecycle: Lifecycle?,
    firebaseEvent: String,
    adsConfig: JSONObject,
    impressionListener: ImpressionListener
) {

    @JvmField val context = mContext
    @JvmField val adContainer = adContainer
    val adContainerView = adContainerView
    @JvmField val eventId: String = firebaseEvent
    val adsConfig = adsConfig
    val impressionListener = impressionListener
    @JvmField var adUnitId = ""
    /**
     * Copied into Analytics.adClicked when this ad, or a pool ad shown here, is clicked.
     */
    val appOpenOnClick = adsConfig.optBoolean("appOpenAdClick", false)
    /**
     * When true, closing the ad sets reloadPending, and the lifecycle observer then rebuilds the
     * ad on the next resume.
     */
    @JvmField val reloadOnClick = adsConfig.optBoolean("reloadOnClick", false)
    /**
     * preloadFlag and callbackFlag are stored by showAd so that a reload on resume picks the same
     * pool again.
     */
    var preloadFlag = false
    var callbackFlag = false

    init {
        // Without a lifecycle, no reload happens on resume and the held ad is not destroyed by
        // this class.
        if (lifecycle != null) {
            lifecycle.addObserver(SmallNativeAdsLifecycleObserver(lifecycle, this))
        }
    }

    @JvmField var reloadPending = false
    @JvmField var nativeAd: NativeAd? = null
    var loadIndex = 0
    /**
     * A missing or empty admobId becomes "[]"; if the parsed list is empty, the app-wide small
     * native ids are used instead.
     */
    val adIds = AdIdConfig.parseIdList(adsConfig.stringOrDefault("admobId", "[]").ifEmpty { "[]" })
        .takeIf { it.isNotEmpty() }
        ?: AdIdConfig.getSmallNativeIds()
    var layoutRes = 0
    var minHeight = 0

    /**
     * Reserves the ad's space while a direct load runs; minHeight must already be set by showAd,
     * or the placeholder gets a height of 0.
     */
    fun addPlaceholder() {
        val inflater = LayoutInflater.from(context)
        val fl = inflater.inflate(2131558453, adContainer, false) as FrameLayout
        val cl = fl.findViewById<androidx.constraintlayout.widget.ConstraintLayout>(2131362547)
        cl.minimumHeight = dpToPx(minHeight.toFloat(), fl.context).toInt()
        adContainer.addView(fl)
    }

    /**
     * layoutRes is 0 until showAd sets it, so this only works after showAd has chosen a layout.
     */
    fun createAdView(): NativeAdView {
        val inflater = LayoutInflater.from(context)
        return inflater.inflate(layoutRes, null) as NativeAdView
    }

    /**
     * Unlike the preload pools, there is no in-flight guard here, so each call starts its own
     * AdLoader; loaded ads go to ListenerAdapter with this instance.
     */
    fun loadGoogleAd(preloadFlag: Boolean) {
        checkNotNull("---ADS---:SmallNativeAds:loadGoogleAd")
        // a retry moves on to the next ad unit id
        loadIndex = if (preloadFlag) loadIndex + 1 else 0
        adUnitId = adIds.getOrNull(loadIndex).orEmpty()
        // With ids [a, b], a fails, then b fails, giving index 2 and an empty id, so loading ends
        // here.
        if (adUnitId.isBlank()) {
            // The container is hidden only when this remote flag is on; otherwise the placeholder
            // stays in place.
            if (FeatureFlags.getInstance().isEnabled("hideViewOnAdFail")) {
                adContainerView?.hide()
            }
            return
        }
        AdLoader.Builder(context, adUnitId)
            .forNativeAd(ListenerAdapter(this)).withAdListener(object : AdListener() {
                override fun onAdClicked() {
                    checkNotNull("---ADS---:SmallNativeAds:loadGoogleAd:onAdClicked")
                    Analytics.adClicked = appOpenOnClick
                }

                override fun onAdClosed() {
                    checkNotNull("---ADS---:SmallNativeAds:loadGoogleAd:onAdClosed")
                    // Arms a reload only when reloadOnClick is configured; the observer consumes
                    // it in onResume.
                    reloadPending = reloadOnClick
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    checkNotNull("---ADS---:SmallNativeAds:loadGoogleAd:onAdFailedToLoad:" + error.message)
                    loadGoogleAd(true)
                }

                override fun onAdImpression() {
                    checkNotNull("---ADS---:SmallNativeAds:loadGoogleAd:onAdImpression")
                    impressionListener.invoke()
                }

                override fun onAdOpened() {
                    checkNotNull("---ADS---:SmallNativeAds:loadGoogleAd:onAdOpened")
                }
            }).build().loadAd(AdRequest.Builder().build())
    }

    /**
     * Displays a small native ad.
     *
     * If [preloadFlag] is true, tries to use a language-preloaded ad first.
     * If [callbackFlag] is true, tries to use a callback-preloaded ad first.
     * If a preloaded ad is unavailable, a placeholder is shown and an ad is
     * loaded asynchronously.
     *
     * @param preloadFlag  whether to try the language-preloaded ad pool
     * @param callbackFlag whether to try the callback-preloaded ad pool
     */
    fun showAd(preloadFlag: Boolean, callbackFlag: Boolean) {
        checkNotNull("---ADS---:SmallNativeAds:showAd")
        this.preloadFlag = preloadFlag
        this.callbackFlag = callbackFlag

        // Example: timeInterval 30 with the last show 20 s ago gives 20000 > 30000, which is
        // false, so the container is hidden. With timeInterval missing (0), any positive elapsed
        // time passes.
        val sessionElapsed = System.currentTimeMillis() - AdsConfig.lastShownTime > AdsConfig.loadConfig().optInt("timeInterval", 0) * 1000L

        if (sessionElapsed) {
            // An unknown or missing layout name falls back to ctaLayoutB. The pair gives the
            // layout and the dimen of its minimum height, read here in dp.
            val layoutResult = CtaResources.ctaStylesAlt.getOrDefault(
                adsConfig.stringOrDefault("layout", ""), CtaResources.defaultCtaStyleAlt)
            layoutRes = layoutResult.component1()
            // getDimension returns pixels, so dividing by density gives dp: 120 px at density 2.0
            // is 60 dp. dpToPx converts this back to pixels for the container.
            minHeight = (context.resources.getDimension(layoutResult.component2()) / context.resources.displayMetrics.density).toInt()
            val height = minHeight
            adContainerView?.minimumHeight = dpToPx(height.toFloat(), context).toInt()
            val container = adContainer
            val enabled = appOpenOnClick
            val value = eventId
            // preloadFlag takes priority over callbackFlag; with both false, the small native pool
            // is used.
            if (!preloadFlag) {
                if (callbackFlag) {
                    val nativeAdData = NativeAdPreloader.preloadedAd
                    if (nativeAdData != null) {
                        checkNotNull("---ADS---:SmallNativeAds:showPreloadedCallbackAds")
                        val view = createAdView()
                        // This instance now holds the same ad object, so the observer destroys it
                        // on resume-reload or on destroy.
                        nativeAd = nativeAdData
                        // The pool's callbacks are overwritten so that its listener reports
                        // impression, click and close for this view; the last showAd to take an ad
                        // wins.
                        NativeAdPreloader.firebaseEvent = value
                        NativeAdPreloader.clickOpensAd = enabled
                        NativeAdPreloader.onImpressionCallback = { impressionListener.invoke() }
                        NativeAdPreloader.onClosedCallback = { reloadPending = reloadOnClick }
                        populateAdView(nativeAdData, view)
                        container.removeAllViews()
                        container.addView(view)
                    } else {
                        // No preloaded ad is ready, so space is reserved and this instance loads
                        // its own ad from the first of its adIds.
                        addPlaceholder()
                        loadGoogleAd(false)
                    }
                } else {
                    val nativeAdData = PreloadSmallNativeAds.nativeAd
                    if (nativeAdData != null) {
                        checkNotNull("---ADS---:SmallNativeAds:showPreloadedAd")
                        val view = createAdView()
                        nativeAd = nativeAdData
                        // PreloadSmallNativeAdListener reads clickFlag, onShown and onClosed from
                        // the pool, so setting them here routes the ad's events to this instance.
                        PreloadSmallNativeAds.pendingKey = value
                        PreloadSmallNativeAds.clickFlag = enabled
                        PreloadSmallNativeAds.onShown = { impressionListener.invoke() }
                        PreloadSmallNativeAds.onClosed = { reloadPending = reloadOnClick }
                        populateAdView(nativeAdData, view)
                        container.removeAllViews()
                        container.addView(view)
                    } else {
                        addPlaceholder()
                        loadGoogleAd(false)
                    }
                }
            } else {
                val nativeAdData = PreloadLanguageAds.nativeAd
                if (nativeAdData != null) {
                    checkNotNull("---ADS---:SmallNativeAds:showPreloadedLanguageAds")
                    val view = createAdView()
                    nativeAd = nativeAdData
                    PreloadLanguageAds.pendingKey = value
                    PreloadLanguageAds.clickFlag = enabled
                    PreloadLanguageAds.onShown = { impressionListener.invoke() }
                    // The close callback here is a SetCallButtonResultAction built from this
                    // instance, not a reloadPending lambda as in the other two branches.
                    PreloadLanguageAds.onClosed = SetCallButtonResultAction(this, 2)
                    populateAdView(nativeAdData, view)
                    container.removeAllViews()
                    container.addView(view)
                } else {
                    addPlaceholder()
                    loadGoogleAd(false)
                }
            }
        } else {
            // The interval has not passed, so nothing is loaded or shown.
            adContainerView?.hide()
        }
    }

    companion object {
        /**
         * Populates a [NativeAdView] from a [NativeAd].
         * Binds headline, body, CTA, and icon to the respective view references.
         */
        @JvmStatic
        fun populateAdView(nativeAd: NativeAd, adView: NativeAdView) {
            // These registrations tell the NativeAdView which child views carry the ad's assets.
            adView.headlineView = adView.findViewById(2131361868)
            adView.bodyView = adView.findViewById(2131361865)
            adView.callToActionView = adView.findViewById(2131361866)
            adView.iconView = adView.findViewById(2131361864)
            (Objects.requireNonNull(adView.headlineView) as TextView).text = nativeAd.headline
            val bodyView = adView.findViewById<TextView>(2131362218)
            // A missing body is made INVISIBLE rather than removed, so the layout keeps its space.
            if (nativeAd.body == null) {
                adView.bodyView?.visibility = View.INVISIBLE
            } else {
                adView.bodyView?.visibility = View.VISIBLE
                (adView.bodyView as TextView).text = nativeAd.body
            }
            if (nativeAd.callToAction == null) {
                adView.callToActionView?.visibility = View.INVISIBLE
            } else {
                adView.callToActionView?.visibility = View.VISIBLE
                (adView.callToActionView as? TextView)?.text = nativeAd.callToAction
            }
            if (nativeAd.icon == null) {
                adView.iconView?.hide()
            } else {
                (adView.iconView as ImageView).setImageDrawable(
                    nativeAd.icon!!.drawable
                )
                adView.iconView?.visibility = View.VISIBLE
            }

            // This is assigned after the asset views are registered and filled above, so those
            // views are attached to this ad.
            adView.nativeAd = nativeAd
        }
    }
}
