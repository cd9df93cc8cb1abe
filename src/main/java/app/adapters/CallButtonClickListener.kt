package app.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.language.LanguageAdapter

/**
 * A row click chosen by kind. Kind 0: a call-button style cell (adapter, holder) goes to the grid's
 * click listener. Any other kind: a language row (holder, adapter) becomes the only selected one,
 * its check marks are refreshed and the choice goes to the adapter's item callback.
 */
class CallButtonClickListener(val kind: Int, val first: Any, val second: Any) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val adapter = first as CallButtonAdapter
                val holder = second as CallButtonAdapter.CallButtonViewHolder
                adapter.clickListener.invoke(holder.bindingAdapterPosition, false)
            }
            else -> {
                val holder = first as LanguageAdapter.LanguageViewHolder
                val adapter = second as LanguageAdapter
                val position = holder.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return
                val previous = adapter.selectedIndex
                adapter.languages.forEach { it.isSelected = false }
                adapter.languages[position].isSelected = true
                adapter.selectedIndex = position
                if (previous in adapter.languages.indices) adapter.notifyItemChanged(previous, "update")
                adapter.notifyItemChanged(position, "update")
                adapter.onItemClick.invoke(adapter.languages[position])
            }
        }
    }
}
