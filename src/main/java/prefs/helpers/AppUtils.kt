/*
 * Small Context, View, String and JSONObject extensions. They give a network check, access to one
 * private preferences file with boolean helpers and the splash ad key, a way to hide a view, a
 * whitespace test and lenient JSON string reads.
 */
package prefs.helpers

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.view.View
import app.phonecalls.dialer.contacts.activities.SplashActivity
import org.json.JSONObject
import java.util.regex.Pattern

fun Context.connectedToInternet(): Boolean {
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // True when there is an active network that has capabilities. It does not check whether that
    // network reaches the internet.
    return (manager.activeNetwork != null && manager.getNetworkCapabilities(manager.activeNetwork) != null)
}

val Context.prefs: SharedPreferences
    get() = getSharedPreferences("${packageName}_myprefs", Context.MODE_PRIVATE)

fun Context.putBoolean(key: String, value: Boolean) {
    val sharedPref = prefs
    with (sharedPref.edit()) {
        putBoolean(key, value)
        apply()
    }
}

fun Context.readBoolean(key: String, default: Boolean): Boolean {
    var value: Boolean
    val sharedPref = prefs
    with (sharedPref) {
        value = getBoolean(key, default)
    }
    return value
}

fun SplashActivity.readSplashAdPref(): String {
    // Returns an empty string when the key was never written.
    return prefs.getString("splash_ad_in_days_pref", "")!!
}


fun View.hide() {
    visibility = View.GONE
}

fun String.isWhitespaceOnly(): Boolean {
    return Pattern.compile("\\s")
        .matcher(this)
        .replaceAll("")
        .equals("", ignoreCase = true)
}

fun JSONObject.getStringOrDefault(key: String, default: String): String {
    return try {
        // Any exception, such as a missing key, returns default.
        getString(key)
    } catch (e: Exception) { default }
}

// No-op.
fun <T : Any> T.log(message: String) {
}

/** Plain form of [getStringOrDefault] (Kotlin and Java callers pass the object first). */
fun optString(json: JSONObject, key: String, default: String): String = json.getStringOrDefault(key, default)
