/*
 * Keeps the fragment's reminder list in step with the stored reminders. It first deletes reminders
 * whose time has passed, then collects the DAO's reminder stream for as long as the view lifecycle
 * lasts. Each emission updates the adapter through a computed diff.
 */
package app.callback.reminder

import adapter.ContactHistoryAdapter
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.dialer.util.getCallbackDao
import androidx.core.view.isVisible

fun fetchReminderDataCoroutine(fragment: CallbackReminderFragment) {
    // Scoped to the view lifecycle, so collection stops when the view is destroyed and binding is
    // not used after that.
    fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
        fragment.mContext.getCallbackDao().deleteRemindersBefore(System.currentTimeMillis())
        // collectLatest cancels the handling of an older emission when a newer one arrives.
        fragment.mContext.getCallbackDao().getAllReminders().collectLatest { response ->
            withContext(Dispatchers.Main) {
                // The image is shown only when at least one reminder is stored.
                fragment.binding.remindersImage.isVisible = response.isNotEmpty()
                fragment.reminderAdapter?.let { adapter ->
                    val diffResult = DiffUtil.calculateDiff(
                        ContactHistoryAdapter.ResponseDiffCallback(adapter.reminderList, response)
                    )
                    // The list is replaced before the diff is dispatched, so the adapter's update
                    // callbacks see the new data.
                    adapter.reminderList = response
                    diffResult.dispatchUpdatesTo(adapter)
                }
            }
        }
    }
}
