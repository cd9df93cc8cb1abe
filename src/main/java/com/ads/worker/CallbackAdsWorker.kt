/*
 * WorkManager worker that refreshes the ad configuration and may start a native ad preload. When
 * the configured ad type is 2 or 3 and the ad checks pass, it sets the ad unit ids on the
 * preloader and starts loading. The ids come from the admobId list in the config object for that
 * type. When that list is missing or parses to nothing, the built-in lists in AdIdConfig are used.
 * The worker returns success whenever it finishes, whether or not anything was loaded.
 */
package com.ads.worker

import app.analytics.AdIdConfig
import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import controller.ControllerBuilderPool
import prefs.helpers.getStringOrDefault
import org.json.JSONException
import ads.AdsEligibility as AdPolicy
import ads.nativead.NativeAdPreloader as AdPreloader

class CallbackAdsWorker(@JvmField val mContext: Context, workerParameters: WorkerParameters) :
    Worker(mContext, workerParameters) {
    @Throws(JSONException::class)
    override fun doWork(): Result {
        // Cleared before every getConfig call in this run.
        ControllerBuilderPool.cachedConfig = null
        val adType = ControllerBuilderPool.getAdType(ControllerBuilderPool.getConfig())
        if (adType == 2 || adType == 3) {
            // A missing or unreadable isEnabled counts as false and blocks the preload, while a
            // missing isPreload counts as true.
            if (AdPolicy.isEligible(mContext) &&
                (try { ControllerBuilderPool.getConfig().getBoolean("isEnabled") } catch (e: Exception) { false }) &&
                (try { ControllerBuilderPool.getConfig().getBoolean("isPreload") } catch (e: Exception) { true })
            ) {
                val preloadType = ControllerBuilderPool.getAdType(ControllerBuilderPool.getConfig())
                if (preloadType == 2 || preloadType == 3) {
                    val jsonObject = ControllerBuilderPool.getConfig()
                    val adUnitIds = when (ControllerBuilderPool.getAdType(jsonObject)) {
                        // Type 2 uses the native object and its ids, and type 3 uses the
                        // smallNative ones.
                        2 -> {
                            Pair("native", AdIdConfig.getNativeIds())
                        }
                        3 -> {
                            Pair("smallNative", AdIdConfig.getSmallNativeIds())
                        }
                        else -> {
                            null
                        }
                    }
                    if (adUnitIds == null) {
                        AdPreloader.adUnitIds = AdIdConfig.getNativeIds()
                    } else {
                        val ids = adUnitIds.second
                        val featureName = adUnitIds.first

                        // An absent feature object, or an absent or empty "admobId", becomes "[]",
                        // which leads to the built-in ids below.
                        val admobIds = (jsonObject.optJSONObject(featureName)?.getStringOrDefault("admobId", "[]") ?: "[]")
                            .let { admobId ->
                                admobId.ifEmpty { "[]" }
                            }
                        val adUnitIdsFromConfig = AdIdConfig.parseIdList(admobIds)
                        // An empty parsed list falls back to the built-in ids for that type.
                        AdPreloader.adUnitIds = if (adUnitIdsFromConfig.isNotEmpty()) adUnitIdsFromConfig else ids
                    }

                    AdPreloader.loadGoogleAd(mContext, false)
                }
            }
        }

        return Result.success()
    }
}
