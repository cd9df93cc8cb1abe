package app.analytics

import org.json.JSONArray
import org.json.JSONObject
import prefs.optString
import remote.RemoteConfigProvider

object AdIdConfig {
    var cachedConfig: JSONObject? = null

    /**
     * Parsed once and cached, so later remote changes are not seen. Malformed JSON makes
     * JSONObject throw and leaves the cache null, so the next call retries.
     */
    fun getAdIdConfig(): JSONObject {
        if (cachedConfig == null) {
            val rawJson = RemoteConfigProvider.instance().getString("admobAdIds")
            cachedConfig = JSONObject(rawJson)
        }
        return cachedConfig!!
    }

    /**
     * admobId on the given config wins; bannerIds from the remote config are used only when
     * admobId yields no ids.
     */
    fun getBannerIds(config: JSONObject): List<String> {
        val universalIds = optString(config, "admobId", "[]")
        // An empty string would become one empty id; "[]" gives an empty list.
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
     * A value that is not a JSON array comes back as a one-element list, so a single plain id
     * still works.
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

    val logPaidEventFlagKey = lazy { OtherStrings.getNecessityStateName() }
    val logCustomEventFlagKey = lazy { PrefsCheck.getPrefsUniqueKey() }
    val logFacebookEventFlagKey = lazy { BillingConfig.getTransactionCreator() }
    val microsPerUnit = lazy { BusyView.getPromptResultMode() }
    val fixedParamKey = lazy { ContactSource.getDisplayLabel() }
    val fixedParamValue = lazy { CallLogEditor.getLabelFilter() }
    val typeParamKey = lazy { FeatureNames.getMessageResource() }
    val networkParamKey = lazy { EntryFields.getDisplayText() }
    val unitIdParamKey = lazy { LabelNames.getKeyLabel() }
    val precisionParamKey = lazy { PromptLabels.getIndexLabel() }
    val currencyParamKey = lazy { PromptTitle.getLabelText() }
    val valueParamKey = lazy { PromptObject.getFieldText() }
    val paidEventName = lazy { PromptState.getResultText() }

    // Lazy pattern to prevent immediate evaluation
    val facebookNetworkParamKey = lazy { QueryNames.getKeyValue() }
    val facebookFixedParamKey = lazy { RouteName.getContextResponse() }
    val facebookEventName = lazy { RouteValue.getContextReason() }
    val facebookFixedParamValue = lazy { SqlObject.getTimeSource() }

    val testAppOpenIds = listOf("ca-app-pub-3940256099942544/9257395921")
    val testInterstitialIds = listOf("ca-app-pub-3940256099942544/1033173712")
    val testBannerIds = listOf("ca-app-pub-3940256099942544/9214589741")
    val testNativeVideoIds = listOf("ca-app-pub-3940256099942544/1044960115")
    val testNativeIds = listOf("ca-app-pub-3940256099942544/2247696110")
}
