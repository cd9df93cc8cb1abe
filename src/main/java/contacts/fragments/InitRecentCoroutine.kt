/*
 * Loads recent calls into the fragment, then on the main thread updates the summary text, the
 * empty state, the progress indicator and the list. On the first run it builds a
 * RecentCallsAdapter with three handlers and a linear layout manager. Later runs diff the
 * adapter's old items against the new list. In missed mode it compares the last entry with the one
 * kept from the previous run and scrolls to the top when the number differs. The load runs on the
 * caller's dispatcher before the switch to Main.
 */
package contacts.fragments

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialer.util.PermissionUtils
import app.dialer.util.getRecentCalls
import app.dialer.util.setVisibleOrGone
import app.recentcalls.adapter.RecentCallsAdapter
import app.dialer.util.containsIgnoreCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutine that initialises the recent calls list and updates the UI.
 */
class InitRecentCoroutine(
    private val fragment: RecentFragment,
    private val missed: Boolean
) {

    suspend fun invoke() {
        // Missed-only loading follows the filter text, not the missed flag. A null filter counts
        // as empty, so all calls load.
        val filterMissed = fragment.filter.orEmpty().containsIgnoreCase("missed")
        val ctx = fragment.mContext

        val list = ctx.getRecentCalls(filterMissed)
        fragment.filteredList = list

        withContext(Dispatchers.Main) {
            if (missed) {
                val latest = fragment.filteredList.lastOrNull()
                val stored = fragment.pendingEntry
                // pendingRefresh changes only when both entries exist. A stored number "555" and a
                // latest "123" give true, which triggers the scroll below.
                if (stored != null && latest != null) {
                    fragment.pendingRefresh =
                        !latest.number.containsIgnoreCase(stored.number)
                }
            }

            // This is kept as the baseline for the next missed run.
            fragment.pendingEntry = fragment.filteredList.lastOrNull()

            // With neither permission the summary always shows. Otherwise it shows only when the
            // list has entries.
            if (PermissionUtils.hasPermissions(fragment.mContext) || fragment.hasDataPermissions()) {
                setVisibleOrGone(fragment.binding.summaryText, fragment.filteredList.isNotEmpty())
            } else {
                setVisibleOrGone(fragment.binding.summaryText, true)
            }

            if (fragment.filteredList.isEmpty()) {
                fragment.updateEmptyState(true)
            }

            fragment.binding.progressIndicator.hide()

            val adapterRef = fragment.adapter
            if (adapterRef == null) {
                val handler = ResultHandler(fragment, 1)
                val itemListener = ContactActionHandler(fragment, 1)
                val clickListener = ContactOperationHandler(fragment, 1)

                fragment.adapter = RecentCallsAdapter(
                    fragment.mContext,
                    fragment.filteredList,
                    false,
                    handler,
                    itemListener,
                    clickListener
                )

                val lm = LinearLayoutManager(fragment.mContext)
                val rv = fragment.binding.recyclerView
                rv.layoutManager = lm
                rv.adapter = fragment.adapter
            } else {
                val newList = fragment.filteredList
                // The diff must be computed before items is replaced. Dispatching after the swap
                // makes the adapter's notifications match its new data.
                val diff = DiffUtil.calculateDiff(
                    RecentCallsAdapter.RecentCallsDiffCallback(adapterRef.items, newList)
                )
                adapterRef.items = newList
                diff.dispatchUpdatesTo(adapterRef)
            }

            if (fragment.pendingRefresh) {
                if (fragment.filteredList.isNotEmpty()) {
                    fragment.binding.recyclerView.scrollToPosition(0)
                }
                // Clearing the flag limits the scroll to one per detected change.
                fragment.pendingRefresh = false
            }
        }
    }
}
