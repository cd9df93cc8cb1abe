/*
 * Loads one ad into a placement's container, driven by a remote config JSON stored under "ad" plus
 * the placement id. loadAd requires eligibility, a non-blank config and "isEnabled" (false when
 * missing), hiding adView and stopping on any miss. It then picks a format number and hands the
 * matching sub-object to that format's loader, with native, small native and inline banner
 * progress reported through onEvent.
 */
package ads.display

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import app.ads.banner.BannerAdManager
import app.ads.banner.InlineBannerAdLoader
import config.RemoteConfig as FeatureFlags
import controller.ControllerBuilderPool
import database.LocaleHelper
import ads.nativead.NativeAdPresenter
import ads.nativead.SmallNativeAds
import org.json.JSONObject
import prefs.helpers.getStringOrDefault
import prefs.helpers.hide
import app.dialer.util.isBlank
import androidx.lifecycle.Lifecycle
import app.ui.listeners.SetCallButtonResultAction
import ads.AdsEligibility

class AdSlotLoader(
    val mContext: Context,
    val placementId: String,
    val adContainer: FrameLayout,
    val adView: View?,
    val adCallbacks: Lifecycle,
    @JvmField val onEvent: (String) -> Unit
) {

    /**
     * Both forward to loadAd with both preferences false, whatever mask is.
     */
    companion object {
        /** `loadAd(loader, mask)` and `load(loader, mask)`: a call of loadAd() with its defaults. */
        @JvmStatic fun loadAd(loader: AdSlotLoader, mask: Int) = loader.loadAd()
        @JvmStatic fun load(loader: AdSlotLoader, mask: Int) = loader.loadAd()
    }

    fun load() = loadAd()
    fun loadBanner() = loadAd()

    /**
     * Copied from the latest loadAd arguments and passed on to the native loaders' showAd.
     */
    var preferFirstSource: Boolean = false
    var preferSecondSource: Boolean = false

    fun loadAd(preferFirstSource: Boolean = false, preferSecondSource: Boolean = false) {
        this.preferFirstSource = preferFirstSource
        this.preferSecondSource = preferSecondSource

        if (!AdsEligibility.isEligible(mContext)) {
            adView?.hide()
            return
        }

        val configJson = FeatureFlags.getInstance().getString("ad$placementId")
        if (configJson.isBlank()) {
            adView?.hide()
            return
        }

        // A non-blank value that is not a JSON object makes this throw JSONException out of
        // loadAd; getJSONObject in each branch likewise throws when its sub-object is absent.
        val jobj = JSONObject(configJson)
        var adEnabled = false
        try {
            adEnabled = jobj.getBoolean("isEnabled")
        } catch (ignored: java.lang.Exception) {
        }
        if (!adEnabled) {
            adView?.hide()
            return
        }

        val eventName = jobj.getStringOrDefault("eventName", "")
        // "adFormat" lists one or more format digits; one of them is picked at random
        val format = when {
            this.preferFirstSource -> LocaleHelper.getAdType(LocaleHelper.getConfigJson())
            this.preferSecondSource -> ControllerBuilderPool.getAdType(ControllerBuilderPool.getConfig())
            else -> jobj.randomAdFormat()
        }
        // A format outside 1 to 4 matches no branch, so nothing loads and adView keeps its current
        // visibility.
        when (format) {
            1 -> {
                // Banner
                val adConfig = jobj.getJSONObject("banner")
                BannerAdManager(mContext, adContainer, adView, adCallbacks, eventName, adConfig,
                    SetCallButtonResultAction(this, 1)).showAd(false)
            }
            2 -> {
                // Native
                val adConfig = jobj.getJSONObject("native")
                // Native state strings go straight to onEvent, while the small native and inline
                // banner loaders map their callbacks to AdState constants.
                NativeAdPresenter(mContext, adContainer, adView, adCallbacks, eventName, adConfig) { state ->
                    onEvent(state)
                }.showAd(this.preferFirstSource, this.preferSecondSource)
            }
            3 -> {
                // Small native
                val adConfig = jobj.getJSONObject("smallNative")
                SmallNativeAds(mContext, adContainer, adView, adCallbacks, eventName, adConfig, SmallNativeAdCallback(
                    onAdLoading = {
                        onEvent(AdState.LOADING)
                    },
                    onAdLoaded = {
                        onEvent(AdState.LOADED)
                    },
                    onAdFailedToLoad = { err ->
                        onEvent(AdState.FAILED)
                    },
                    onAdSecondSource = {
                        onEvent(AdState.SWITCH_TO_NEXT)
                    }
                )).showAd(this.preferFirstSource, this.preferSecondSource)
            }
            4 -> {
                // Inline banner
                val adConfig = jobj.getJSONObject("inlineBanner")
                InlineBannerAdLoader(mContext, adContainer, adView, adCallbacks, eventName, adConfig, InlineBannerCallback(
                    onLoadAd = {
                        onEvent(AdState.LOADING)
                    },
                    onAdLoaded = {
                        onEvent(AdState.LOADED)
                    },
                    onAdFailed = { error ->
                        onEvent(AdState.FAILED)
                    }
                )).showAd(false)
            }
        }
    }
}

/** One of the slot's "adFormat" digits picked at random; missing or empty gives "1" (banner). */
fun JSONObject.randomAdFormat(): Int = getStringOrDefault("adFormat", "1").ifEmpty { "1" }.random().toString().toInt()
