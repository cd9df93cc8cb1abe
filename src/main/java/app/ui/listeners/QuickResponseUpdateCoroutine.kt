package app.ui.listeners

import androidx.recyclerview.widget.DiffUtil
import app.adapters.QuickResponseAdapter
import entities.QuickResponse
import app.phonecalls.dialer.contacts.settings.activities.QuickResponseActivity

/**
 * Updates the quick response RecyclerView with new data.
 *
 * @param newResponses List of new quick response data to update the adapter.
 */

internal fun QuickResponseActivity.quickResponseUpdate(newResponses: List<QuickResponse>) {
    // With no adapter yet, the new list is dropped rather than kept.
    adapter?.let { quickResponseAdapter ->
        val diffCallback = QuickResponseAdapter.QuickResponseDiffCallback(quickResponseAdapter.responses, newResponses)
        // The diff is computed against the old list, so it must happen before the adapter's list
        // is replaced.
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        quickResponseAdapter.responses = newResponses
        // Dispatched after the assignment, so rebinding items reads the new list.
        diffResult.dispatchUpdatesTo(quickResponseAdapter)
    }
}
