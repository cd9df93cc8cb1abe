package listeners

import app.dialer.util.blockOrUnblockNumber
import app.phonecalls.dialer.contacts.settings.activities.BlockedNumberActivity
import app.quasavel.ui.BlockedNumberAdapter

/**
 * A blocked-number row's button (kind 2): unblocks the row's number. The list refreshes through
 * the activity's BlockedNumberContract observer.
 */
class BlockedNumberListener(val activity: BlockedNumberActivity, val kind: Int) {
    fun action(adapter: BlockedNumberAdapter, position: Int) {
        if (position == androidx.recyclerview.widget.RecyclerView.NO_POSITION) return
        val item = adapter.peek(position) ?: return
        activity.blockOrUnblockNumber(item.number, false)
    }
}
