/*
 * Saves the blur switch, wallpaper and gradient positions and background type to preferences, then
 * on the main thread sets an OK result and closes the activity.
 */
package app.ui.listeners

import app.dialer.util.setPrefBoolean
import app.dialer.util.setPrefInt
import app.dialer.util.setPrefString
import app.phonecalls.dialer.contacts.settings.activities.SetWallpaperActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SetWallpaperActivity.setWallpaperFinish() {
    setPrefBoolean("blur", binding.blurSwitch.isChecked)
    // setPrefInt takes the value before the key, while setPrefString takes the key first.
    setPrefInt(wallpaperPosition, "wallpaper_position")
    setPrefInt(gradientPosition, "gradient_position")
    setPrefString("background_type", backgroundType)

    // Switches to the Main thread to update the UI
    withContext(Dispatchers.Main) {
        // Runs only after every preference call above has returned.
        setWallpaperFinishResult()
    }
}
