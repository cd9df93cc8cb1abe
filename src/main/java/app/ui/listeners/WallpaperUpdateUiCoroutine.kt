package app.ui.listeners

import app.dialer.util.getPrefInt
import app.dialer.util.getPrefString
import app.phonecalls.dialer.contacts.settings.activities.WallpaperActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Updates the wallpaper positions based on preferences and updates the UI accordingly.
 */
internal suspend fun WallpaperActivity.wallpaperUpdateUi() {
    // With live wallpaper enabled, the unset gradient position defaults to 0 instead of 6.
    val defaultValue = if (liveWallpaperEnabled) 0 else 6
    wallpaperPosition = getPrefInt(-3, "wallpaper_position")
    gradientPosition = getPrefInt(defaultValue, "gradient_position")
    backgroundType = getPrefString("background_type", "gradient")

    // Switches to the Main thread to update the UI
    withContext(Dispatchers.Main) {
        // The fields are filled first, so the selection reads the stored values and not stale
        // ones.
        wallpaperSelection()
    }
}
