/*
 * Reads ad unit id lists from the remote "admobAdIds" JSON and holds lazily decrypted keys, names
 * and a divisor that AnalyticsEvents.logAdImpression uses to log ad revenue. getAdIdConfig parses
 * the remote string once and keeps it in cachedConfig. The id getters read one field from that
 * object and pass it through parseIdList. Each lazy value is decrypted only on its first .value
 * access.
 */
package app.analytics

import cipher.StringCipher
import org.json.JSONArray
import org.json.JSONObject
import prefs.helpers.optString
import config.RemoteConfig as RemoteConfigProvider

object AdIdConfig {
    /**
     * Stays null until the first getAdIdConfig call succeeds. Because it is a public var, setting
     * it back to null makes the next call read and parse the remote string again.
     */
    var cachedConfig: JSONObject? = null

    fun getAdIdConfig(): JSONObject {
        if (cachedConfig == null) {
            val rawJson = RemoteConfigProvider.instance().getString("admobAdIds")
            // The JSONObject constructor throws on empty or malformed text. Nothing here catches
            // that, so the exception reaches the caller, cachedConfig stays null, and the next
            // call tries again.
            cachedConfig = JSONObject(rawJson)
        }
        return cachedConfig!!
    }

    fun getBannerIds(config: JSONObject): List<String> {
        // An "admobId" in the passed-in config takes priority over "bannerIds" in the cached
        // remote object.
        val universalIds = optString(config, "admobId", "[]")
        // ifEmpty turns "" into "[]", so an empty admobId gives an empty list and control falls
        // through to bannerIds instead of returning [""].
        val parsedUniversalIds = parseIdList(universalIds.ifEmpty { "[]" })
        if (parsedUniversalIds.isNotEmpty()) {
            return parsedUniversalIds
        }
        val idsFromConfig = optString(getAdIdConfig(), "bannerIds", "[]")
        return parseIdList(idsFromConfig)
    }

    fun getSmallNativeIds(): List<String> {
        val rawJson = optString(getAdIdConfig(), "smallNativeIds", "[]")
        return parseIdList(rawJson)
    }

    /**
     * A JSON array becomes its string elements: "[\"a\",\"b\"]" gives [a, b] and "[]" gives an
     * empty list. Text that is not an array, such as a bare id "abc", fails the parse and comes
     * back as the single-item list [abc]. "" also fails and gives [""]. A failure while reading
     * any element likewise returns the whole raw text as one item.
     */
    fun parseIdList(rawJson: String): List<String> {
        return try {
            val array = JSONArray(rawJson)
            (0 until array.length()).map { array.getString(it) }
        } catch (e: Exception) {
            listOf(rawJson)
        }
    }

    fun getNativeIds(): List<String> {
        val rawJson = optString(getAdIdConfig(), "nativeIds", "[]")
        return parseIdList(rawJson)
    }

    // Hidden strings whose holders (OtherStrings, PrefsCheck, BillingConfig, ...) are not in the
    // tree: opaque stable keys through StringCipher.
    val logPaidEventFlagKey = lazy { StringCipher.decrypt("AdIdConfig.logPaidEventFlagKey") }
    val logCustomEventFlagKey = lazy { StringCipher.decrypt("AdIdConfig.logCustomEventFlagKey") }
    val logFacebookEventFlagKey = lazy { StringCipher.decrypt("AdIdConfig.logFacebookEventFlagKey") }
    val microsPerUnit = lazy { StringCipher.decrypt("AdIdConfig.microsPerUnit") }
    val fixedParamKey = lazy { StringCipher.decrypt("AdIdConfig.fixedParamKey") }
    val fixedParamValue = lazy { StringCipher.decrypt("AdIdConfig.fixedParamValue") }
    val typeParamKey = lazy { StringCipher.decrypt("AdIdConfig.typeParamKey") }
    val networkParamKey = lazy { StringCipher.decrypt("AdIdConfig.networkParamKey") }
    val unitIdParamKey = lazy { StringCipher.decrypt("AdIdConfig.unitIdParamKey") }
    val precisionParamKey = lazy { StringCipher.decrypt("AdIdConfig.precisionParamKey") }
    val currencyParamKey = lazy { StringCipher.decrypt("AdIdConfig.currencyParamKey") }
    val valueParamKey = lazy { StringCipher.decrypt("AdIdConfig.valueParamKey") }
    val paidEventName = lazy { StringCipher.decrypt("AdIdConfig.paidEventName") }

    // Lazy pattern to prevent immediate evaluation
    val facebookNetworkParamKey = lazy { StringCipher.decrypt("AdIdConfig.facebookNetworkParamKey") }
    val facebookFixedParamKey = lazy { StringCipher.decrypt("AdIdConfig.facebookFixedParamKey") }
    val facebookEventName = lazy { StringCipher.decrypt("AdIdConfig.facebookEventName") }
    val facebookFixedParamValue = lazy { StringCipher.decrypt("AdIdConfig.facebookFixedParamValue") }

    val testAppOpenIds = listOf("ca-app-pub-3940256099942544/9257395921")
    val testInterstitialIds = listOf("ca-app-pub-3940256099942544/1033173712")
    val testBannerIds = listOf("ca-app-pub-3940256099942544/9214589741")
    val testNativeVideoIds = listOf("ca-app-pub-3940256099942544/1044960115")
    val testNativeIds = listOf("ca-app-pub-3940256099942544/2247696110")
}
