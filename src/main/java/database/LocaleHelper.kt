package database

import config.RemoteConfig
import org.json.JSONObject
import ads.display.randomAdFormat

/**
 * The language screen's ad slot config (remote "adLanguageActivity", the key AdSlotLoader reads
 * for LanguageActivity), which the splash reads to preload the language ad.
 */
object LocaleHelper {
    /** Blank or unreadable JSON gives an empty object. */
    fun getConfigJson(): JSONObject = try {
        JSONObject(RemoteConfig.getString("adLanguageActivity"))
    } catch (e: Exception) {
        JSONObject()
    }

    /** One of the "adFormat" digits picked at random, as AdSlotLoader picks it (default "1"). */
    fun getAdType(config: JSONObject): Int = config.randomAdFormat()
}
