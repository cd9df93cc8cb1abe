package app.analytics

import config.RemoteConfig
import org.json.JSONObject

/**
 * The native ads' shared controls (remote key "nativeAdControls", named like "splashAdControls":
 * isNativeEnabled, isNativePreload, isSmallNativeEnabled, isSmallNativePreload, timeInterval) and
 * the time of the last native impression, which the interval check reads (also imported as
 * AdTimer).
 */
object AdsConfig {
    @JvmField var lastShownTime = 0L

    /** Blank or unreadable JSON gives an empty object, so each caller's defaults apply. */
    @JvmStatic
    fun loadConfig(): JSONObject = try {
        JSONObject(RemoteConfig.getString("nativeAdControls"))
    } catch (e: Exception) {
        JSONObject()
    }

    @JvmStatic
    fun recordImpression() {
        lastShownTime = System.currentTimeMillis()
    }
}
