/*
 * Starts the shimmer and sets up two three-column grids with spacing, backed by wallpaperAdapter
 * and wallpaperLoader.
 */
package app.ui.listeners

import androidx.recyclerview.widget.GridLayoutManager
import app.decorations.GridSpacingItemDecoration
import app.phonecalls.dialer.contacts.settings.activities.WallpaperActivity

internal fun WallpaperActivity.wallpaperLoad() {
    binding.shimmerLayout.startShimmer()
    with(binding.wallpaperRecycler) {
        addItemDecoration(GridSpacingItemDecoration(1))
        layoutManager = GridLayoutManager(this@wallpaperLoad, 3)
        adapter = wallpaperAdapter
    }
    with(binding.galleryRecycler) {
        addItemDecoration(GridSpacingItemDecoration(1))
        layoutManager = GridLayoutManager(this@wallpaperLoad, 3)
        // The gallery grid is backed by wallpaperLoader, not by wallpaperAdapter.
        adapter = wallpaperLoader
    }
}
