package app.adapters

import android.view.View

/** A quick response row's click: hands the row's response, read at click time, to deleteListener. */
class QuickResponseDeleteClickListener(
    val adapter: QuickResponseAdapter,
    val holder: QuickResponseAdapter.QuickResponseViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.deleteListener(adapter.responses[holder.bindingAdapterPosition])
    }
}
