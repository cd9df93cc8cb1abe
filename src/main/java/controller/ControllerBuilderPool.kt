package controller

import config.RemoteConfig
import org.json.JSONObject
import ads.display.randomAdFormat

/**
 * The after-call screen's ad slot config (remote "adCallbackActivity", the key AdSlotLoader reads
 * for CallbackActivity), read once and kept until cachedConfig is cleared.
 */
object ControllerBuilderPool {
    var cachedConfig: JSONObject? = null

    /** Blank or unreadable JSON gives an empty object. */
    fun getConfig(): JSONObject = cachedConfig ?: try {
        JSONObject(RemoteConfig.getString("adCallbackActivity"))
    } catch (e: Exception) {
        JSONObject()
    }.also { cachedConfig = it }

    /** One of the "adFormat" digits picked at random, as AdSlotLoader picks it (default "1"). */
    fun getAdType(config: JSONObject): Int = config.randomAdFormat()
}
