package app.splash

import app.phonecalls.dialer.contacts.activities.SplashActivity
import config.RemoteConfig
import kotlinx.coroutines.delay
import loaders.CallFragment
import org.json.JSONObject

suspend fun splashAdDelay(activity: SplashActivity, deferred: CallFragment) {
    val config = getConfig()
    val waitTimeSec = runCatching { config.getDouble("waitTime") }.getOrDefault(5.0)
    // A missing or unreadable waitTime falls back to 5 seconds; 2.5 becomes 2500 ms.
    delay((waitTimeSec * 1000).toLong())
    activity.initAppOpenManager()
    deferred.complete(false)
}

/**
 * The splash ad controls (remote "splashAdControls", whose showInDays InstallInitializer reads):
 * isEnabled, adType, showWhen, waitTime. Blank or unreadable JSON gives an empty object, so the
 * callers' defaults apply.
 */
fun getConfig(): JSONObject = try {
    JSONObject(RemoteConfig.getString("splashAdControls"))
} catch (e: Exception) {
    JSONObject()
}
