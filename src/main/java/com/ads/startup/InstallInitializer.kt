/*
 * Runs at app startup as an androidx.startup initializer. It measures whole days since the app was
 * first installed and logs one analytics event for each milestone that age has reached, from day 1
 * up to day 90. It then reads a comma-separated list of day values from the remote config entry
 * splashAdControls and finds the pair of neighbouring values that encloses the age. It stores a
 * preference key for the lower value of that pair, unless that key's boolean flag is already true.
 * Nothing here records which events were logged, so every run logs all reached milestones again.
 */
package com.ads.startup

import app.analytics.AnalyticsEvents
import adsconfig.InstallDayEvents
import android.content.Context
import androidx.startup.Initializer
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import prefs.helpers.getStringOrDefault
import prefs.helpers.prefs
import prefs.helpers.readBoolean
import org.json.JSONObject
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class InstallInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        val firstInstallTime = context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
        val time = System.currentTimeMillis()

        // abs keeps the age positive even when the clock is behind the install time, and toDays
        // truncates, so an age of 50 hours gives totalDays 2.
        val installAge = abs(time - firstInstallTime)
        val totalDays = TimeUnit.MILLISECONDS.toDays(installAge).toInt()

        // The thresholds add up rather than exclude each other: at totalDays 15 the day 1 to 7
        // events and the day 14 event all fire, eight events in one call.
        if (totalDays >= 1)
            AnalyticsEvents.logEvent(context, InstallDayEvents.eventDay1.value, InstallDayEvents.paramDay1.value, InstallDayEvents.valueDay1.value)

        if (totalDays >= 2)
            AnalyticsEvents.logEvent(context, InstallDayEvents.eventDay2.value, InstallDayEvents.paramDay2.value, InstallDayEvents.valueDay2.value)

        if (totalDays >= 3)
            AnalyticsEvents.logEvent(context, InstallDayEvents.eventDay3.value, InstallDayEvents.paramDay3.value, InstallDayEvents.valueDay3.value)

        if (totalDays >= 4)
            AnalyticsEvents.logEvent(context, InstallDayEvents.eventDay4.value, InstallDayEvents.paramDay4.value, InstallDayEvents.valueDay4.value)

        if (totalDays >= 5)
            AnalyticsEvents.logEvent(context, InstallDayEvents.eventDay5.value, InstallDayEvents.paramDay5.value, InstallDayEvents.valueDay5.value)

        if (totalDays >= 6)
            AnalyticsEvents.logEvent(context, InstallDayEvents.eventDay6.value, InstallDayEvents.paramDay6.value, InstallDayEvents.valueDay6.value)

        if (totalDays >= 7)
            AnalyticsEvents.logEvent(context, InstallDayEvents.eventDay7.value, InstallDayEvents.paramDay7.value, InstallDayEvents.valueDay7.value)

        // After day 7 the milestones jump to 14, 21 and 30, then go up in steps of 5 until 90.
        if (totalDays >= 14)
            AnalyticsEvents.logEvent(context, InstallDayEvents.eventDay14.value, InstallDayEvents.paramDay14.value, InstallDayEvents.valueDay14.value)

        if (totalDays >= 21)
            AnalyticsEvents.logEvent(context, InstallDayEvents.eventDay21.value, InstallDayEvents.paramDay21.value, InstallDayEvents.valueDay21.value)

        if (totalDays >= 30)
            AnalyticsEvents.logEvent(context, InstallDayEvents.eventDay30.value, InstallDayEvents.paramDay30.value, InstallDayEvents.valueDay30.value)

        if (totalDays >= 35)
            AnalyticsEvents.logEvent(context, InstallDayEvents.eventDay35.value, InstallDayEvents.paramDay35.value, InstallDayEvents.valueDay35.value)

        if (totalDays >= 40)
            AnalyticsEvents.logEvent(context, InstallDayEvents.eventDay40.value, InstallDayEvents.paramDay40.value, InstallDayEvents.valueDay40.value)

        if (totalDays >= 45)
            AnalyticsEvents.logEvent(context, InstallDayEvents.eventDay45.value, InstallDayEvents.paramDay45.value, InstallDayEvents.valueDay45.value)

        if (totalDays >= 50)
            AnalyticsEvents.logEvent(context, InstallDayEvents.eventDay50.value, InstallDayEvents.paramDay50.value, InstallDayEvents.valueDay50.value)

        if (totalDays >= 55)
            AnalyticsEvents.logEvent(context, InstallDayEvents.eventDay55.value, InstallDayEvents.paramDay55.value, InstallDayEvents.valueDay55.value)

        if (totalDays >= 60)
            AnalyticsEvents.logEvent(context, InstallDayEvents.eventDay60.value, InstallDayEvents.paramDay60.value, InstallDayEvents.valueDay60.value)

        if (totalDays >= 65)
            AnalyticsEvents.logEvent(context, InstallDayEvents.eventDay65.value, InstallDayEvents.paramDay65.value, InstallDayEvents.valueDay65.value)

        if (totalDays >= 70)
            AnalyticsEvents.logEvent(context, InstallDayEvents.eventDay70.value, InstallDayEvents.paramDay70.value, InstallDayEvents.valueDay70.value)

        if (totalDays >= 75)
            AnalyticsEvents.logEvent(context, InstallDayEvents.eventDay75.value, InstallDayEvents.paramDay75.value, InstallDayEvents.valueDay75.value)

        if (totalDays >= 80)
            AnalyticsEvents.logEvent(context, InstallDayEvents.eventDay80.value, InstallDayEvents.paramDay80.value, InstallDayEvents.valueDay80.value)

        if (totalDays >= 85)
            AnalyticsEvents.logEvent(context, InstallDayEvents.eventDay85.value, InstallDayEvents.paramDay85.value, InstallDayEvents.valueDay85.value)

        if (totalDays >= 90)
            AnalyticsEvents.logEvent(context, InstallDayEvents.eventDay90.value, InstallDayEvents.paramDay90.value, InstallDayEvents.valueDay90.value)

        // Any failure gives "0", such as an unset or malformed config string or a missing
        // showInDays key.
        val splashAdAfterDays = try {
            val json = FirebaseRemoteConfig.getInstance().getString("splashAdControls")
            JSONObject(json).getStringOrDefault("showInDays", "0")
        } catch (e: Exception) { "0" }

        // Comma-separated entries, e.g. "0,3,7"; surrounding spaces are trimmed and entries that
        // do not parse as an Int are skipped.
        val splashAdDays = splashAdAfterDays.split(",").mapNotNull { it.trim().toIntOrNull() }
        // With the default "0" the list has a single entry, so getClosestValue returns null and no
        // key is stored.
        val daysCountSplash = getClosestValue(splashAdDays, totalDays)

        daysCountSplash?.let {
            // For a closest value of 3 the key is splash_ad_in_days_3_shown.
            val key = "splash_ad_in_days_${daysCountSplash}_shown"
            val shown = context.readBoolean(key, false)

            // This method only reads that flag. When the flag is false or absent, the key name
            // itself is saved under splash_ad_in_days_pref, which readSplashAdPref returns.
            if (!shown) {
                val sharedPref = context.prefs
                with (sharedPref.edit()) {
                    putString("splash_ad_in_days_pref", key)
                    // apply writes asynchronously, so create returns without waiting for the disk
                    // write.
                    apply()
                }
            }
        }
    }

    // Returns the lower bound of the first pair of neighbouring values that encloses the target.
    private fun getClosestValue(array: List<Int>, target: Int): Int? {
        val values = array.toIntArray()
        // Pairs are tested in list order and the list is not sorted first. For [0, 3, 7] and
        // target 5, the pair (0, 3) fails and (3, 7) matches, giving 3. Target 7 also gives 3.
        // Target 10, or a list with fewer than two values, gives null.
        for (index in 0 until values.size - 1) {
            val element = values[index]
            if (target == element || (element <= target && target <= values[index + 1]))
                return element
        }
        return null
    }

    /**
     * No other initializer has to run before this one.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
