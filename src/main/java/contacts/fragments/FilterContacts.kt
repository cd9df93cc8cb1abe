package contacts.fragments

import app.dialer.util.setVisibleOrGone
import app.dialer.util.setVisibleOrInvisible
import app.dialer.util.isBlank
import app.dialer.util.searchContacts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The search runs on the caller's dispatcher (IO from reloadContacts), and only view updates move
 * to Main.
 */
internal suspend fun ContactFragment.filterContacts(query: String) {
    contacts = ArrayList()
    contacts.addAll(mContext.searchContacts(query))
    // Switch to the main thread to update the views.
    withContext(Dispatchers.Main) {
        // Check if the given text is empty or blank.
        if (query.isBlank()) {
            // Without a query, show the side bar and the section headers.
            setVisibleOrInvisible(binding.filterView, true)
            // Non-null because initContacts creates the decoration before calling here.
            binding.recyclerView.addItemDecoration(stickyHeaderDecoration!!)
        } else {
            // While filtering, hide the side bar and the section headers.
            setVisibleOrGone(binding.filterView, true)
            // Headers and the side bar only apply to the full, unfiltered list.
            binding.recyclerView.removeItemDecoration(stickyHeaderDecoration!!)
        }
        // Update the adapter with the loaded contacts
        adapter?.updateContacts(contacts)
        // Invalidate item decorations for the recycler view
        binding.recyclerView.invalidateItemDecorations()
    }
}
