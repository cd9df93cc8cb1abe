package prefs

import android.content.Context
import app.dialer.util.getPrefBoolean
import app.dialer.util.setPrefBoolean

/** Java-style access to the app's preferences (the same file as app.dialer.util's helpers). */
object PrefsHelper {
    @JvmStatic
    fun getBoolean(context: Context, key: String, defValue: Boolean): Boolean =
        context.getPrefBoolean(key, defValue)

    @JvmStatic
    fun putBoolean(context: Context, key: String, value: Boolean) {
        context.setPrefBoolean(key, value)
    }
}
