/*
 * Builder block that sets a zero minimum fetch interval, so no cached value delays a fetch.
 */
package prefs.helpers

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

val DefaultRemoteConfigSettings: FirebaseRemoteConfigSettings.Builder.() -> Unit = {
    setMinimumFetchIntervalInSeconds(0L)
}
