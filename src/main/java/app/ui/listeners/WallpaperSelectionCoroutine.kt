package app.ui.listeners

import app.dialer.util.setVisibleOrGone
import app.phonecalls.dialer.contacts.settings.activities.WallpaperActivity

/**
 * Updates the wallpaper selection and layout based on the current [backgroundType] setting.
 */
internal fun WallpaperActivity.wallpaperSelection() {
    // The layout is hidden only for "gallery", in any case, while the branches below match exact
    // lowercase text.
    binding.wallpaperLayout.setVisibleOrGone(!backgroundType.equals("gallery", ignoreCase = true))
    // At most one adapter gets a real position and the other gets -1 (selectPosition redraws the old
    // and new cells, so the list shows a choice made in the preview). An unknown type leaves both
    // selections unchanged.
    when (backgroundType) {
        "gallery" -> {
            wallpaperAdapter?.selectPosition(-1)
            wallpaperLoader?.selectPosition(-1)
        }

        "gradient" -> {
            wallpaperAdapter?.selectPosition(gradientPosition)
            wallpaperLoader?.selectPosition(-1)
        }

        "wallpaper" -> {
            wallpaperAdapter?.selectPosition(-1)
            wallpaperLoader?.selectPosition(wallpaperPosition)
        }
    }
}
