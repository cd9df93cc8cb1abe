/*
 * Sends Firebase Analytics events and Facebook app events, and reads the app-open ad controls from
 * remote config. Most Firebase helpers put one "item_name" parameter on the event. logAdImpression
 * builds one revenue bundle from AdIdConfig's decrypted keys and sends it to up to three places,
 * each gated by its own remote flag. logEventOnce uses a saved boolean so a given preference key
 * sends at most one event. log, logCloudEvents, getEventConfig, of and create only forward to
 * another method here.
 */
package app.analytics

import android.content.Context
import android.os.Bundle
import com.facebook.appevents.AppEventsLogger
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.gms.ads.AdValue
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import config.RemoteConfig as FeatureFlags
import org.json.JSONArray
import org.json.JSONObject
import prefs.helpers.putBoolean
import prefs.helpers.readBoolean

/**
 * Analytics events (Firebase) and Facebook app events; also imported as events.AnalyticsEvents.
 */
object AnalyticsEvents {
    @JvmStatic
    fun logItemEvent(eventName: String, itemName: String) {
        val bundle = Bundle().apply {
            putString("item_name", itemName)
        }
        Firebase.analytics.logEvent(eventName, bundle)
    }

    /**
     * Skips logging while Facebook's crash shield reports the logger as crashing; a throw while
     * logging goes to its handleThrowable.
     */
    @JvmStatic
    fun Context.recordError(message: String?) {
        // A new logger is created on every call, and the crash-shield check runs against that
        // instance.
        val logger = AppEventsLogger.newLogger(this)
        if (!CrashShieldHandler.isObjectCrashing(logger)) {
            try {
                logger.logEvent(message)
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(e, logger)
            }
        }
    }

    @JvmStatic
    fun logScreenView(screenClass: String?) {
        // The same string fills both screen_name and screen_class, so a null screenClass leaves
        // both null.
        val bundle = Bundle().apply {
            putString("screen_name", screenClass)
            putString("screen_class", screenClass)
        }
        Firebase.analytics.logEvent("screen_view", bundle)
    }

    @JvmStatic
    fun Context.logAdImpression(
        networkName: String?,
        adValue: AdValue,
        unitId: String?,
        type: String?,
        specificEventName: String
    ) {
        // The divisor is parsed from decrypted text on every call, and the resulting value goes
        // unchanged to Firebase and to Facebook.
        val actualValue = adValue.valueMicros / AdIdConfig.microsPerUnit.value.toDouble()
        val bundle = Bundle().apply {
            putString(AdIdConfig.fixedParamKey.value, AdIdConfig.fixedParamValue.value)
            // A null type or unitId becomes "undefined", while a null networkName is stored as
            // null.
            putString(AdIdConfig.typeParamKey.value, type ?: "undefined")
            putString(AdIdConfig.networkParamKey.value, networkName)
            putString(AdIdConfig.unitIdParamKey.value, unitId ?: "undefined")
            putInt(AdIdConfig.precisionParamKey.value, adValue.precisionType)
            putString(AdIdConfig.currencyParamKey.value, adValue.currencyCode)
            putDouble(AdIdConfig.valueParamKey.value, actualValue)
        }

        // The three flags are checked independently, so any combination of the paid event, the
        // custom event and the Facebook event can fire for one impression.
        if (FeatureFlags.instance().isEnabled(AdIdConfig.logPaidEventFlagKey.value)) {
            Firebase.analytics.logEvent(AdIdConfig.paidEventName.value, bundle)
        }
        // An empty specificEventName skips the custom event even when its flag is on.
        if (FeatureFlags.instance().isEnabled(AdIdConfig.logCustomEventFlagKey.value) && specificEventName.isNotEmpty()) {
            Firebase.analytics.logEvent(specificEventName, bundle)
        }
        if (FeatureFlags.instance().isEnabled(AdIdConfig.logFacebookEventFlagKey.value)) {
            val params = Bundle().apply {
                putString(AdIdConfig.facebookNetworkParamKey.value, networkName)
                putString(AdIdConfig.facebookFixedParamKey.value, AdIdConfig.facebookFixedParamValue.value)
            }
            // The revenue is passed as the Facebook event's valueToSum, next to the two-entry
            // params bundle.
            AppEventsLogger.newLogger(this).logEvent(AdIdConfig.facebookEventName.value, actualValue, params)
        }
    }

    @JvmStatic
    fun logEvent(eventName: String) {
        val bundle = Bundle().apply {
            putString("item_name", eventName)
        }
        Firebase.analytics.logEvent(eventName, bundle)
    }

    @JvmStatic
    fun log(eventName: String) = logEvent(eventName)

    @JvmStatic
    fun logCloudEvents(eventName: String) = logEvent(eventName)

    /** Facebook app event. */
    @JvmStatic
    fun logEvent(context: Context, eventName: String) {
        // The event carries no parameters.
        AppEventsLogger.newLogger(context).logEvent(eventName)
    }

    /** Facebook app event with one parameter. */
    @JvmStatic
    fun logEvent(context: Context, eventName: String, paramName: String, paramValue: String) {
        AppEventsLogger.newLogger(context).logEvent(eventName, Bundle().apply { putString(paramName, paramValue) })
    }

    /**
     * The app-open ad controls (remote key "appOpenAdControls", named like "splashAdControls":
     * isEnabled, timeInterval, eventName, resumeScreens). Blank or bad JSON gives an empty object.
     */
    @JvmStatic
    fun getAppOpenConfig(): JSONObject = try {
        // FeatureFlags here is config.RemoteConfig; this reads its static getString, while
        // logAdImpression goes through instance().
        JSONObject(FeatureFlags.getString("appOpenAdControls"))
    } catch (e: Exception) {
        JSONObject()
    }

    @JvmStatic
    fun getEventConfig(): JSONObject = getAppOpenConfig()

    /**
     * Whether coming back from this screen or outside action shows the app-open ad: the name is
     * listed in the app-open controls' "resumeScreens" array.
     */
    @JvmStatic
    fun isScreenExcluded(screenName: String?): Boolean {
        // optJSONArray gives null when "resumeScreens" is missing or not an array, and the
        // fallback empty array then makes the result false.
        val screens = getAppOpenConfig().optJSONArray("resumeScreens") ?: JSONArray()
        // The match is exact and case-sensitive. With ["Settings","Call"], "Call" returns true,
        // while "call" and null both return false.
        return (0 until screens.length()).any { screens.optString(it) == screenName }
    }

    @JvmStatic
    fun of(action: String): Boolean = isScreenExcluded(action)

    @JvmStatic
    fun create(action: String): Boolean = isScreenExcluded(action)

    @JvmStatic
    fun Context.logEventOnce(eventName: String, itemName: String, sharedPreferenceKey: String) {
        // The stored flag is read with a default of false, so a key that has never been written
        // lets the event through.
        val isLogged = readBoolean(sharedPreferenceKey, false)
        if (!isLogged) {
            val bundle = Bundle().apply { putString("item_name", itemName) }
            Firebase.analytics.logEvent(eventName, bundle)
            // The flag is written only after the event is sent. Because the key, not the event
            // name, decides, two different events that share one key send only the first.
            putBoolean(sharedPreferenceKey, true)
        }
    }
}
