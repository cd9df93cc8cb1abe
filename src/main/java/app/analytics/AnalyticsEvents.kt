package app.analytics

import android.content.Context
import android.os.Bundle
import com.facebook.appevents.l_2
import com.google.android.gms.ads.AdValue
import flags.FeatureFlags
import prefs.putBoolean
import prefs.readBoolean
import shield.SafeCall
import tracking.AnalyticsLogger

object AnalyticsEvents {
    fun logItemEvent(eventName: String, itemName: String) {
        val bundle = Bundle().apply {
            putString("item_name", itemName)
        }
        AnalyticsLogger.instance().logEvent(bundle, eventName)
    }

    /**
     * Skips logging while SafeCall reports the logger as crashing; a throw while logging goes to
     * SafeCall.handleThrowable.
     */
    fun Context.recordError(message: String?) {
        val logger = l_2(this, null)
        if (!SafeCall.isCrashing(logger)) {
            try {
                logger.d(null, message)
            } catch (e: Throwable) {
                SafeCall.handleThrowable(logger, e)
            }
        }
    }

    fun logScreenView(screenClass: String?) {
        val bundle = Bundle().apply {
            putString("screen_name", screenClass)
            // Screen name and screen class carry the same value.
            putString("screen_class", screenClass)
        }
        AnalyticsLogger.instance().logEvent(bundle, "screen_view")
    }

    fun Context.logAdImpression(
        type: String?,
        adValue: AdValue,
        unitId: String?,
        networkName: String?,
        specificEventName: String
    ) {
        // For example, 2,500,000 micros over a divisor of 1,000,000 gives 2.5; a zero divisor
        // yields Infinity or NaN rather than throwing.
        val actualValue = adValue.valueMicros / AdIdConfig.microsPerUnit.value.toDouble()
        val bundle = Bundle().apply {
            putString(AdIdConfig.fixedParamKey.value, AdIdConfig.fixedParamValue.value)
            // A null type or unit id is sent as "undefined", but a null network name stays null.
            putString(AdIdConfig.typeParamKey.value, type ?: "undefined")
            putString(AdIdConfig.networkParamKey.value, networkName)
            putString(AdIdConfig.unitIdParamKey.value, unitId ?: "undefined")
            putInt(AdIdConfig.precisionParamKey.value, adValue.precisionType)
            putString(AdIdConfig.currencyParamKey.value, adValue.currencyCode)
            putDouble(AdIdConfig.valueParamKey.value, actualValue)
        }

        // Each output has its own flag, and both analytics events share the same bundle.
        if (FeatureFlags.instance().isEnabled(AdIdConfig.logPaidEventFlagKey.value)) {
            AnalyticsLogger.instance().logEvent(bundle, AdIdConfig.paidEventName.value)
        }
        // The custom event is also skipped when specificEventName is empty.
        if (FeatureFlags.instance().isEnabled(AdIdConfig.logCustomEventFlagKey.value) && specificEventName.isNotEmpty()) {
            AnalyticsLogger.instance().logEvent(bundle, specificEventName)
        }
        if (FeatureFlags.instance().isEnabled(AdIdConfig.logFacebookEventFlagKey.value)) {
            val params = Bundle().apply {
                putString(AdIdConfig.facebookNetworkParamKey.value, networkName)
                putString(AdIdConfig.facebookFixedParamKey.value, AdIdConfig.facebookFixedParamValue.value)
            }
            l_2(this, null).e(AdIdConfig.facebookEventName.value, actualValue, params)
        }
    }

    fun logEvent(eventName: String) {
        val bundle = Bundle().apply {
            // The event name doubles as item_name.
            putString("item_name", eventName)
        }
        AnalyticsLogger.instance().logEvent(bundle, eventName)
    }

    fun Context.logEventOnce(eventName: String, itemName: String, sharedPreferenceKey: String) {
        val isLogged = readBoolean(this, sharedPreferenceKey, false)
        if (!isLogged) {
            val bundle = Bundle().apply { putString("item_name", itemName) }
            AnalyticsLogger.instance().logEvent(bundle, eventName)
            // The flag is stored only after the event is logged, so a throw leaves it unset and
            // the next call logs again.
            putBoolean(this, sharedPreferenceKey, true)
        }
    }
}
