package config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.json.JSONObject

/**
 * The app's one facade on Firebase Remote Config (also imported as FeatureFlags, ConfigProvider
 * and RemoteConfigProvider), and the interstitial's show state shared by its callers.
 */
object RemoteConfig {
    @JvmStatic fun getInstance(): RemoteConfig = this
    @JvmStatic fun instance(): RemoteConfig = this
    @JvmStatic fun get(): RemoteConfig = this

    @JvmStatic fun getString(key: String): String = FirebaseRemoteConfig.getInstance().getString(key)
    @JvmStatic fun getBoolean(key: String): Boolean = FirebaseRemoteConfig.getInstance().getBoolean(key)
    @JvmStatic fun isEnabled(key: String): Boolean = getBoolean(key)

    /**
     * The interstitial controls (remote key "interstitialAdControls", named like
     * "splashAdControls"). Blank or unreadable JSON gives an empty object, so each caller's
     * defaults apply.
     */
    @JvmStatic
    fun getConfig(): JSONObject = try {
        JSONObject(getString("interstitialAdControls"))
    } catch (e: Exception) {
        JSONObject()
    }

    var showCount = 0
    var clickCount = 0
    var lastShowTime = 0L
    var skipNextShow = false

    /** True while a full-screen ad is on screen; no app-open ad is shown over it. */
    @JvmField var isAdShowing = false
    var isShowing by ::isAdShowing
    val isDisabled: Boolean get() = isAdShowing
}
