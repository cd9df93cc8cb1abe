package themes

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate

/**
 * Applies the app theme stored under "app_theme": 1 light, 2 dark, and the system choice (0 on
 * API 31 and above, -1 below), as AppCompat's default night mode for every screen.
 */
object ThemeUtils {
    @JvmStatic
    fun applyTheme(mode: Int, context: Context) {
        AppCompatDelegate.setDefaultNightMode(if (mode == 0) AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM else mode)
    }

    /** The name the startup ThemeInitializer uses. */
    @JvmStatic
    fun apply(mode: Int, context: Context) = applyTheme(mode, context)
}
