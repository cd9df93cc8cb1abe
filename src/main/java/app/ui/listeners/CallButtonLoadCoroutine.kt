/*
 * Starts the loading shimmer and sets up the call button list as a three-column grid with spacing,
 * backed by the activity's adapter.
 */
package app.ui.listeners

import androidx.recyclerview.widget.GridLayoutManager
import app.decorations.GridSpacingItemDecoration
import app.phonecalls.dialer.contacts.settings.activities.CallButtonActivity

internal fun CallButtonActivity.callButtonLoad() {
    binding.shimmerLayout.startShimmer()
    with(binding.recyclerView) {
        addItemDecoration(GridSpacingItemDecoration(16))
        layoutManager = GridLayoutManager(this@callButtonLoad, 3)
        // The qualified receiver is needed because, inside with, a bare adapter would refer to the
        // RecyclerView's own property.
        adapter = this@callButtonLoad.adapter
    }
}
