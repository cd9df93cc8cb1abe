/*
 * Applies a freshly loaded recentCalls list to the fragment's RecyclerView on the main thread: it
 * creates the adapter on the first load, diffs into it afterwards, and scrolls to the top when a
 * refresh brings a new newest caller.
 */
package app.callback.reminder

import app.recentcalls.adapter.RecentCallsAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager

class InitRecentUpdateCoroutine(
    private val fragment: CallbackListFragment,
    private val refresh: Boolean
) {
    fun run() {
        val fragment = fragment
        // A scroll is requested only on refresh, when both the old and new lists have a newest
        // call and the numbers differ. For example, a last newest of 555 and a current newest of
        // 777 sets scrollToTop, while an empty list or no previous load leaves the flag as it was.
        if (refresh) {
            val currentRecent = fragment.recentCalls.firstOrNull()
            val lastRecent = fragment.lastRecentCall
            if (lastRecent != null && currentRecent != null)
                fragment.scrollToTop = !currentRecent.number.equals(lastRecent.number)
        }
        fragment.lastRecentCall = fragment.recentCalls.firstOrNull()
        val adapter = fragment.adapter
        if (adapter == null) {
            val context = fragment.mContext
            val recentCalls = fragment.recentCalls
            fragment.adapter = RecentCallsAdapter(
                context,
                recentCalls,
                true,
                {},
                {},
                {})
            val binding = fragment.binding
            val layoutManager = LinearLayoutManager(fragment.activity)
            binding.third.layoutManager = layoutManager
            binding.third.adapter = fragment.adapter
        } else {
            val oldData = adapter.items
            val newData = fragment.recentCalls
            val diffResult =
                DiffUtil.calculateDiff(
                    RecentCallsAdapter.RecentCallsDiffCallback(
                        oldData,
                        newData
                    )
                )
            // items is swapped before dispatchUpdatesTo so the adapter binds from the new list
            // when the diff's notifications arrive.
            adapter.items = newData
            diffResult.dispatchUpdatesTo(adapter)
        }
        if (fragment.scrollToTop) {
            if (fragment.recentCalls.isNotEmpty())
                fragment.binding.third.scrollToPosition(0)
            // Reset even when the list is empty, so a scroll request is consumed by the same run
            // that set it.
            fragment.scrollToTop = false
        }
    }
}
