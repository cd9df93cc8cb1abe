package app.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A quick response row's click: hands the row's response, read at click time, to deleteListener. */
class QuickResponseDeleteClickListener(
    val adapter: QuickResponseAdapter,
    val holder: QuickResponseAdapter.QuickResponseViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        adapter.deleteListener(adapter.responses[position])
    }
}
