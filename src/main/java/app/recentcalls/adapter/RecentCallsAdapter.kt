/*
 * Shows a list of recent calls in a RecyclerView, with one of two row layouts used for every row
 * depending on swipeDisabled. onCreateViewHolder inflates either the swipe row or the plain row.
 * onBindViewHolder fills in the name, its colour, the number and the time the same way for both
 * row kinds. The two kinds differ in which icons show, the non-missed name colour and the click
 * listeners attached. Swipe rows share one SwipeStateTracker keyed by call id, and the nested diff
 * callback matches calls by id and then compares them with equals.
 */
package app.recentcalls.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.provider.CallLog
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.phonecalls.dialer.contacts.R
import app.phonecalls.dialer.contacts.views.swipe.SwipeStateTracker
import app.dialer.util.formatCallDate
import app.dialer.util.getColorCompat
import app.dialer.util.isBlank
import app.dialer.util.isMissedCallType
import app.dialer.util.setVisibleOrGone
import app.dialer.util.setVisibleOrInvisible
import models.RecentCall
import app.ui.binding.ItemRecentCallBinding
import app.ui.binding.ItemSwipeRecentCallBinding
import app.ui.listeners.BlockedNumberContactClickListener
import app.ui.listeners.BlockedNumberDialogClickListener
import app.ui.listeners.FlashOnCallClickListener
import app.ui.listeners.FlashOnCallContactClickListener
import contacts.fragments.PasteNumberClickListener

class RecentCallsAdapter(
    mContext: Context,
    userRecentCalls: List<RecentCall>,
    val swipeDisabled: Boolean,
    val onCallClick: (RecentCall) -> Unit,
    val onMessageClick: (RecentCall) -> Unit,
    val onDetailsClick: (RecentCall) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val context = mContext

    /**
     * Assigning a new list here does not notify the RecyclerView by itself; a notify call or a
     * dispatched diff is still needed for rows to change.
     */
    var items = userRecentCalls
    /**
     * Read only while binding, so toggling it shows on screen only after the rows are rebound.
     */
    var selectionMode: Boolean = false
    /**
     * One tracker is shared by every swipe row, so swipe state follows the call id rather than the
     * recycled view.
     */
    val swipeState = SwipeStateTracker()

    override fun getItemCount(): Int {
        return items.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val call = items[position]

        when (holder) {
            is PlainCallViewHolder -> {
                holder.binding.apply {
                    // The type icon shows only for outgoing calls, and only outside selection
                    // mode.
                    typeIcon.setVisibleOrInvisible(call.callType == CallLog.Calls.OUTGOING_TYPE && !selectionMode)
                    callIcon.setVisibleOrGone(!selectionMode)
                    // The call icon and action button are opposites: exactly one of them is
                    // visible for a given selectionMode.
                    actionButton.setVisibleOrGone(selectionMode)
                    val color = if (isMissedCallType(call.callType)) {
                        getColorCompat(R.color.calls_missed, context)
                    } else {
                        getColorCompat(R.color.colorPrimary, context)
                    }
                    // The count includes the shown call itself, so a call with 2 grouped calls
                    // reads as "Name (3)".
                    val name = if (call.groupedCalls.isNotEmpty()) {
                        "${call.name} (${call.groupedCalls.size + 1})"
                    } else {
                        call.name
                    }
                    nameView.setTextColor(color)
                    nameView.text = name
                    // A blank primary number falls back to the secondary number, then to
                    // fallbackNumber. When both are present they are joined, e.g. "555 - Home".
                    numberView.text = when {
                        call.primaryNumber.isBlank() -> when {
                            call.secondaryNumber.isBlank() -> call.fallbackNumber
                            else -> call.secondaryNumber
                        }

                        call.secondaryNumber.isBlank() -> call.primaryNumber
                        else -> "${call.primaryNumber} - ${call.secondaryNumber}"
                    }
                    timeView.text = formatCallDate(call.date, context, false)

                    // Listeners are created again on every bind, so a recycled holder's listeners
                    // always hold the call now at this position.
                    contentLayout.setOnClickListener(SwipeClickListener(this@RecentCallsAdapter, call))
                    actionButton.setOnClickListener(BlockedNumberDialogClickListener(1, this@RecentCallsAdapter, call))
                    callIcon.setOnClickListener(BlockedNumberContactClickListener(1, this@RecentCallsAdapter, call))
                }
            }

            is SwipeCallViewHolder -> {
                // Set again on every bind; it is the same value each time, so the repeat changes
                // nothing.
                swipeState.singleOpen = true

                // The call id as a string is the key for both calls, so calls with equal ids would
                // share one swipe state.
                swipeState.bind(holder.binding.swipeLayout, call.id.toString())
                swipeState.refresh(call.id.toString())

                holder.binding.apply {
                    typeIcon.setVisibleOrInvisible(call.callType == CallLog.Calls.OUTGOING_TYPE && !selectionMode)
                    pasteButton.setVisibleOrGone(!selectionMode)
                    actionButton.setVisibleOrGone(selectionMode)
                    val color = if (isMissedCallType(call.callType)) {
                        getColorCompat(R.color.calls_missed, context)
                    } else {
                        // Swipe rows use colorOnSurface for non-missed calls, whereas plain rows
                        // use colorPrimary.
                        getColorCompat(R.color.colorOnSurface, context)
                    }
                    val name = if (call.groupedCalls.isNotEmpty()) {
                        "${call.name} (${call.groupedCalls.size + 1})"
                    } else {
                        call.name
                    }
                    nameView.setTextColor(color)
                    nameView.text = name
                    numberView.text = when {
                        call.primaryNumber.isBlank() -> when {
                            call.secondaryNumber.isBlank() -> call.fallbackNumber
                            else -> call.secondaryNumber
                        }

                        call.secondaryNumber.isBlank() -> call.primaryNumber
                        else -> "${call.primaryNumber} - ${call.secondaryNumber}"
                    }
                    timeView.text = formatCallDate(call.date, context, false)

                    // Tapping the content, the action button, the action layout and the paste
                    // button each goes to its own listener, and each listener is handed this
                    // adapter and the bound call.
                    contentLayout.setOnClickListener(FlashOnCallClickListener(1, this@RecentCallsAdapter, call))
                    actionButton.setOnClickListener(FlashOnCallContactClickListener(1, this@RecentCallsAdapter, call))
                    actionLayout.setOnClickListener(DetailClickListener(this@RecentCallsAdapter, call))
                    pasteButton.setOnClickListener(PasteNumberClickListener(1, this@RecentCallsAdapter, call))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored and getItemViewType is not overridden, so the layout is chosen once
        // by swipeDisabled and every row has the same kind.
        if (!swipeDisabled) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_swipe_recent_call, parent, false)

            val base = ItemSwipeRecentCallBinding.bind(view)
            return SwipeCallViewHolder(base)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_recent_call, parent, false)

            val base = ItemRecentCallBinding.bind(view)
            return PlainCallViewHolder(base)
        }
    }

    /**
     * Holds the old and new lists for DiffUtil. It compares them by position index only and does
     * not change either list.
     */
    class RecentCallsDiffCallback(oldUserRecentCalls: List<RecentCall>, newUserRecentCalls: List<RecentCall>) :
        DiffUtil.Callback() {
        private val oldItems = oldUserRecentCalls
        private val newItems = newUserRecentCalls

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]
            // Identity is the call id, so a call whose details changed but whose id stayed the
            // same is treated as updated in place rather than removed and re-added.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]
            // Uses structural equality through RecentCall's equals, so a row is rebound only when
            // this returns false.
            return (oldItem == newItem)
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        override fun getOldListSize(): Int {
            return oldItems.size
        }
    }

    /**
     * Keeps the binding so that onBindViewHolder can reach the row's views directly.
     */
    class PlainCallViewHolder(binding: ItemRecentCallBinding) : RecyclerView.ViewHolder(binding.root) {
        val binding = binding
    }

    class SwipeCallViewHolder(binding: ItemSwipeRecentCallBinding) : RecyclerView.ViewHolder(binding.root) {
        val binding = binding
    }
}
