/*
 * Puts a native ad into a container view, either reusing an ad preloaded in one of three shared
 * holders or loading a new one. The constructor reads click, reload and ad-unit settings from the
 * JSON config. showAd then checks the global ad interval and picks layout and height. It either
 * binds a preloaded ad with populateAdView or adds a placeholder layout and calls loadGoogleAd,
 * which steps through the ad unit ids on failure. showAd must run first, because it sets layoutId
 * and heightDp, which the inflation helpers read.
 */
package ads.nativead

import ads.display.AdCallback
import app.phonecalls.dialer.contacts.R
import app.ads.banner.AdLifecycleObserver
import app.analytics.AdIdConfig
import app.analytics.CtaResources
import app.events.CrashlyticsInitializer as NativeAdHandler
import app.analytics.AdsConfig as AdTimer
import app.analytics.Analytics
import app.database.TaskSupplier
import suppliers.ActivityTask
import config.RemoteConfig as FeatureFlags
import prefs.helpers.log as debugLog
import prefs.helpers.getStringOrDefault as getStringOr
import prefs.helpers.hide
import app.dialer.util.isBlank
import app.dialer.util.dpToPx
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import org.json.JSONObject

class NativeAdPresenter(
    val mContext: Context,
    @JvmField val adContainer: FrameLayout,
    val hideTarget: View?,
    lifecycle: Lifecycle?,
    val firebaseEvent: String,
    val config: JSONObject,
    val callback: AdCallback
) {
    @JvmField val context = mContext
    @JvmField var nativeAd: NativeAd? = null
    /**
     * Both stay 0 until showAd picks a style; inflateAdView and addAdLayout read them.
     */
    var layoutId: Int = 0
    var heightDp: Int = 0
    var reloadPending: Boolean = false
    var languageAd: Boolean = false
    var callbackAd: Boolean = false
    var retryIndex: Int = 0

    val adUnitIds: List<String>
    @JvmField var adUnitId: String = ""

    /**
     * JSONObject.getBoolean throws when the key is missing or not a boolean, so an absent setting
     * reads as false. reloadOnClick below follows the same rule.
     */
    val clickOpensAd: Boolean = try {
        config.getBoolean("appOpenAdClick")
    } catch (_: Exception) {
        false
    }

    val reloadOnClick: Boolean = try {
        config.getBoolean("reloadOnClick")
    } catch (_: Exception) {
        false
    }

    init {

        if (lifecycle != null) {
            lifecycle.addObserver(AdLifecycleObserver(lifecycle, this, 1))
        }
        // A missing or empty admobId value is replaced by the text of an empty JSON array before
        // parsing. Whenever the parsed list comes back empty, the native ids from AdIdConfig take
        // its place.
        val raw = config.getStringOr("admobId", "[]").ifEmpty { "[]" }
        val admobIds = AdIdConfig.parseIdList(raw)
        adUnitIds = if (admobIds.isEmpty()) AdIdConfig.getNativeIds() else admobIds
    }

    fun addAdLayout() {
        val view = LayoutInflater.from(mContext).inflate(R.layout.ns_nativead_container, adContainer, false) as FrameLayout
        val constraintLayout = view.findViewById<ConstraintLayout>(R.id.consparent)
        // heightDp is turned into pixels for the placeholder's minimum height, so the container
        // keeps the ad's space while the load runs.
        val minHeight = dpToPx(heightDp, view.context).toInt()
        constraintLayout.minimumHeight = minHeight
        adContainer.addView(view)
    }


    fun inflateAdView(): NativeAdView {
        // Inflated without a parent, so the caller must add the view; layoutId must already be set
        // by showAd.
        return LayoutInflater.from(mContext).inflate(layoutId, null) as NativeAdView
    }

    fun loadGoogleAd(isRetry: Boolean) {
        debugLog("---ADS---:NativeAds:loadGoogleAd")
        // Fresh loads start at the first id and each failure retries with the next one. With two
        // ids, two failures give index 2, an empty id, and the chain ends.
        retryIndex = if (isRetry) retryIndex + 1 else 0
        adUnitId = adUnitIds.getOrNull(retryIndex).orEmpty()

        if (!adUnitId.isBlank()) {
            val adRequest = AdRequest.Builder().build()
            val adLoader = AdLoader.Builder(mContext, adUnitId).forNativeAd(NativeAdHandler(this))
                .withAdListener(object : AdListener() {
                override fun onAdClicked() {
                    debugLog("---ADS---:NativeAds:loadGoogleAd:onAdClicked")
                    clickOpensAd.also { Analytics.appOpenAdClick = it }
                }

                override fun onAdClosed() {
                    debugLog("---ADS---:NativeAds:loadGoogleAd:onAdClosed")
                    // Closing marks a reload as pending only when the config's reloadOnClick is
                    // true.
                    reloadOnClick.also { reloadPending = it }
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    debugLog("---ADS---:NativeAds:loadGoogleAd:onAdFailedToLoad:${loadAdError.message}")
                    loadGoogleAd(true)
                }

                override fun onAdImpression() {
                    debugLog("---ADS---:NativeAds:loadGoogleAd:onAdImpression")
                    callback.onAdImpression()
                }

                override fun onAdOpened() {
                    debugLog("---ADS---:NativeAds:loadGoogleAd:onAdOpened")
                }
            }).build()
            adLoader.loadAd(adRequest)
        } else if (FeatureFlags.getInstance().getBoolean("hideViewOnAdFail")) {
            // Reached once no id is left and the remote flag hideViewOnAdFail is on; with the flag
            // off, the view is left as it is.
            if (hideTarget != null) {
                hideTarget.hide()
            }
        }
    }

    companion object {
        /**
         * Static, so preloaded and freshly loaded ads share one binding path. It expects a layout
         * containing the ad_headline, ad_body, ad_media, ad_call_to_action and ad_app_icon ids.
         */
        @JvmStatic
        fun populateAdView(ad: NativeAd, view: NativeAdView) {
            val headlineText = view.findViewById<TextView>(R.id.ad_headline)
            val bodyText = view.findViewById<TextView>(R.id.ad_body)
            // Looked up as a TextView but not bound to the ad
            val priceText = view.findViewById<TextView>(R.id.ad_price)
            view.mediaView = view.findViewById<MediaView>(R.id.ad_media)
            view.headlineView = headlineText
            view.bodyView = bodyText
            view.callToActionView = view.findViewById(R.id.ad_call_to_action)
            view.iconView = view.findViewById(R.id.ad_app_icon)
            (view.headlineView as TextView).text = ad.headline
            ad.mediaContent?.let { view.mediaView?.setMediaContent(it) }

            // A missing body is made INVISIBLE rather than removed, so the layout keeps its space.
            // The call to action follows the same rule, while a missing icon is hidden with hide.
            if (ad.body == null) {
                view.bodyView?.visibility = View.INVISIBLE
            } else {
                view.bodyView?.visibility = View.VISIBLE
                (view.bodyView as TextView?)?.text = ad.body
            }

            if (ad.callToAction == null) {
                view.callToActionView?.visibility = View.INVISIBLE
            } else {
                view.callToActionView?.visibility = View.VISIBLE
                (view.callToActionView as TextView?)!!.text = ad.callToAction
            }

            if (ad.icon == null) {
                view.iconView?.hide()
            } else {
                (view.iconView as? ImageView)?.setImageDrawable(ad.icon!!.drawable)
                view.iconView?.visibility = View.VISIBLE
            }

            // Attached last, after every asset view is assigned, so the ad view has them all when
            // it receives the ad.
            view.nativeAd = ad
        }
    }

    fun showAd(useLanguageAd: Boolean, useCallbackAd: Boolean) {
        debugLog("---ADS---:NativeAds:showAd")
        languageAd = useLanguageAd
        callbackAd = useCallbackAd
        val now = System.currentTimeMillis()
        val lastTimestamp = AdTimer.lastShownTime
        val timerConfig = AdTimer.loadConfig()
        // timeInterval is in seconds. A missing or non-integer value gives 0, so any ad shown
        // before now passes. With 30, the interval is 30000 ms, and an ad shown 20000 ms ago fails
        // the check, so hideTarget is hidden instead.
        val interval = try {
            timerConfig.getInt("timeInterval") * 1000L
        } catch (_: Exception) {
            0L
        }

        // Only show once the configured interval has passed since the last ad
        val shouldShow = (now - lastTimestamp) > interval

        if (shouldShow) {
            val layoutKey = config.getStringOr("layout", "")
            // An unknown layout key falls back to ctaStylesB. Each entry is a layout id with the
            // dimen of its height, read here in dp.
            val (id, dp) = CtaResources.ctaStyles.getOrDefault(
                layoutKey,
                CtaResources.defaultCtaStyle
            )
            layoutId = id
            // getDimension returns pixels, so dividing by density gives dp. A 300 px dimen at
            // density 2.0 gives 150 dp, and toInt drops any fraction.
            heightDp = (mContext.resources.getDimension(dp) / mContext.resources.displayMetrics.density).toInt()
            hideTarget?.minimumHeight = dpToPx(heightDp, mContext).toInt()
            val container = adContainer
            // The three preload sources are checked in order: the language flag wins over the
            // callback flag, and with neither set the general preloaded ad is used. Each source
            // falls back to a placeholder and a fresh load when its holder is empty.
            if (useLanguageAd) {
                if (PreloadLanguageAds.nativeAd != null) {
                    debugLog("---ADS---:NativeAds:showPreloadedLanguageAds")
                    val adView = inflateAdView()
                    val adToShow = PreloadLanguageAds.nativeAd!!
                    nativeAd = adToShow
                    // The holder's fields are overwritten with this presenter's event name, click
                    // setting and callbacks, so whichever presenter shows the held ad last owns
                    // them.
                    PreloadLanguageAds.pendingKey = firebaseEvent
                    PreloadLanguageAds.clickFlag = clickOpensAd
                    PreloadLanguageAds.onShown = { callback.onAdImpression() }
                    PreloadLanguageAds.onClosed = TaskSupplier(this, 1)
                    populateAdView(adToShow, adView)
                    container.removeAllViews()
                    container.addView(adView)
                } else {
                    // With no preloaded ad, a placeholder of heightDp is added and a load starts
                    // from the first ad unit id.
                    addAdLayout()
                    loadGoogleAd(false)
                }
            } else if (useCallbackAd) {
                if (NativeAdPreloader.preloadedAd != null) {
                    debugLog("---ADS---:NativeAds:showPreloadedCallbackAds")
                    val adView = inflateAdView()
                    val adToShow = NativeAdPreloader.preloadedAd!!
                    nativeAd = adToShow
                    // The shared preloader's listener calls these on impression and close, so they
                    // are repointed at this presenter before the ad is bound. Its later impression
                    // also clears preloadedAd.
                    NativeAdPreloader.firebaseEvent = firebaseEvent
                    NativeAdPreloader.clickOpensAd = clickOpensAd
                    NativeAdPreloader.onImpressionCallback = { callback.onAdImpression() }
                    NativeAdPreloader.onClosedCallback = { reloadPending = reloadOnClick }
                    populateAdView(adToShow, adView)
                    container.removeAllViews()
                    container.addView(adView)
                } else {
                    addAdLayout()
                    loadGoogleAd(false)
                }
            } else {
                if (PreloadNativeAds.nativeAd != null) {
                    debugLog("---ADS---:NativeAds:showPreloadedAd")
                    val adView = inflateAdView()
                    val adToShow = PreloadNativeAds.nativeAd!!
                    nativeAd = adToShow
                    PreloadNativeAds.pendingKey = firebaseEvent
                    PreloadNativeAds.clickFlag = clickOpensAd
                    PreloadNativeAds.onShown = { callback.onAdImpression() }
                    PreloadNativeAds.onClosed = ActivityTask(this, 2)
                    populateAdView(adToShow, adView)
                    container.removeAllViews()
                    container.addView(adView)
                } else {
                    addAdLayout()
                    loadGoogleAd(false)
                }
            }
        } else {
            // Too soon after the last ad: nothing is loaded and the hide target, if there is one,
            // is hidden.
            hideTarget?.hide()
        }
    }

}
