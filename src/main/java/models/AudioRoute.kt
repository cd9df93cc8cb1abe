/*
 * Pairs each CallAudioState route constant with its icon and title, and maps a route value back to
 * its entry.
 */
package models

import android.telecom.CallAudioState
import app.phonecalls.dialer.contacts.R

/** One audio route of a call, as the route sheet lists it. */
enum class AudioRoute(val route: Int, val iconRes: Int, val titleRes: Int) {
    EARPIECE(CallAudioState.ROUTE_EARPIECE, R.drawable.ic_phone_vector, R.string.audio_route_earpiece),
    BLUETOOTH(CallAudioState.ROUTE_BLUETOOTH, R.drawable.ic_bluetooth, R.string.audio_route_bluetooth),
    WIRED_HEADSET(CallAudioState.ROUTE_WIRED_HEADSET, R.drawable.ic_headset, R.string.audio_route_wired_headset),
    SPEAKER(CallAudioState.ROUTE_SPEAKER, R.drawable.ic_speaker, R.string.audio_route_speaker);

    /**
     * isSelected lives on the enum constant, so one flag per route is shared by every user in the
     * process.
     */
    var isSelected = false

    companion object {
        /**
         * Matches by equality, so fromRoute(8) gives SPEAKER, while null or a combined mask such
         * as 5 gives null.
         */
        fun fromRoute(route: Int?): AudioRoute? = entries.firstOrNull { it.route == route }
    }
}
