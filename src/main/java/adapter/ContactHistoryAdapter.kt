/*
 * Shows a list of CallbackReminder items in a RecyclerView, one row per reminder with its text,
 * time, date and a type icon. The host sets reminderList. Rows are inflated in onCreateViewHolder
 * and filled in onBindViewHolder. Each row's action button gets a CallActionHandlerListener that
 * holds both the adapter and the holder. ResponseDiffCallback compares an old and a new reminder
 * list by id and then by equality, for use with DiffUtil.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemContactHistoryBinding
import app.dialer.util.formatDate
import app.dialer.util.getDrawableCompat
import models.CallbackReminder

class ContactHistoryAdapter (
    val context: Context,
    val actions: (CallbackReminder) -> Unit
) : RecyclerView.Adapter<ContactHistoryAdapter.ResponseViewHolder>() {

    /**
     * A plain var with no setter logic, so assigning a new list does not refresh the rows by
     * itself; the caller must notify the adapter, for example through DiffUtil with
     * ResponseDiffCallback.
     */
    var reminderList: List<CallbackReminder> = mutableListOf()

    inner class ResponseViewHolder(val binding: ItemContactHistoryBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The listener is attached once, when the holder is created, not on every bind, so the
            // same listener serves whatever reminder the holder shows later.
            binding.actionButton.setOnClickListener(
                CallActionHandlerListener(
                        this@ContactHistoryAdapter , this , 0))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResponseViewHolder {
        val binding = ItemContactHistoryBinding.inflate(LayoutInflater.from(parent.context) , parent , false)
        return ResponseViewHolder(binding)
    }

    override fun getItemCount(): Int = reminderList.size

    override fun onBindViewHolder(holder: ResponseViewHolder, position: Int) {
        // Indexes reminderList with the holder's bindingAdapterPosition rather than the position
        // parameter.
        val item = reminderList[holder.bindingAdapterPosition]
        holder.binding.apply {
            messageText.text = item.text
            val date = item.date
            // The time and date texts both come from the same date value, split into a 24-hour
            // time and a day-month-year date.
            timeText.text =

                formatDate("HH:mm", date)
            dateText.text = formatDate("dd-MM-yyyy", date)
            typeIcon.setImageDrawable(getDrawableCompat(item.type, context))
        }
    }

    /**
     * DiffUtil.Callback implementation to calculate differences between old and new datasets.
     */
    class ResponseDiffCallback(
        val oldItems: List<CallbackReminder>,
        val newItems: List<CallbackReminder>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldItems.size
        override fun getNewListSize(): Int = newItems.size
        /**
         * A matching id marks the same reminder, so DiffUtil moves or updates that row instead of
         * removing and inserting it.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Use a unique property, like ID, to determine if items are the same.
            return oldItems[oldItemPosition].id == newItems[newItemPosition].id
        }
        /**
         * Relies on CallbackReminder equality and is only asked once the ids match; a false result
         * makes DiffUtil rebind the row.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Compare the contents of the items.
            return oldItems[oldItemPosition] == newItems[newItemPosition]
        }
    }
}
