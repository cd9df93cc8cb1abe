package app.analytics

import android.content.Context
import prefs.helpers.readBoolean

/**
 * App-wide ad flags (also imported as analytics.Analytics and adstate.Analytics).
 */
object Analytics {
    /**
     * Set when the user leaves the app through an ad click or an outside screen (rate, share,
     * system settings); DialerApp reads it as pendingColdStartAd on the next start and clears it.
     */
    @JvmField var lastEvent = false
    @JvmField var event = false
    var pendingColdStartAd: Boolean
        get() = lastEvent || event
        set(value) {
            lastEvent = value
            event = value
        }
    var adClicked by ::pendingColdStartAd
    var appOpenAdClick by ::pendingColdStartAd
    var adClickFlag by ::pendingColdStartAd

    /** Set when an activity pauses; a resume ad is due on the next start. */
    var pendingResumeAd = false
    var firstPauseHandled = false

    /** The language screen was already passed ("language_shown"). */
    @JvmStatic
    fun isLanguageSelected(context: Context): Boolean = context.readBoolean("language_shown", false)

    /** Language ads are not preloaded once the language screen was passed. */
    @JvmStatic
    fun isDisabled(context: Context): Boolean = isLanguageSelected(context)
}
