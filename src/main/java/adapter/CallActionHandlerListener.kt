package adapter

import android.view.View

/**
 * Click listener of a reminder row's button: hands the row's reminder to the adapter's action
 * (kind 0, the only one, deletes it). The holder is resolved at click time.
 */
class CallActionHandlerListener(
    val adapter: ContactHistoryAdapter,
    val holder: ContactHistoryAdapter.ResponseViewHolder,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val position = holder.bindingAdapterPosition
        if (position != -1) adapter.actions(adapter.reminderList[position])
    }
}
