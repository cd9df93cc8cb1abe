/*
 * Lists plain strings in a RecyclerView, one row each, and reports the string of a tapped row to
 * the StringSelectListener. onCreateViewHolder inflates the row and finds its title view, and
 * onBindViewHolder sets the text and a fresh click listener for each position.
 */
package app.contacts.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.phonecalls.dialer.contacts.R
import com.google.android.material.textview.MaterialTextView
import app.ui.binding.ListItemBinding
import loaders.StringSelectListener
import viewlookup.ViewLookup

class StringsAdapter(
    private val items: ArrayList<String>,
    @JvmField val listener: StringSelectListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class StringsViewHolder(
        val binding: ListItemBinding
    ) : RecyclerView.ViewHolder(binding.rootLayout)

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item, parent, false)
        /**
         * The root is cast to ConstraintLayout and then fills two slots of the binding with the
         * same object.
         */
        val layout = view as ConstraintLayout
        val labelView = ViewLookup.findChildViewById(view, R.id.title_text) as MaterialTextView?
        if (labelView == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.title_text))
        }
        return StringsViewHolder(ListItemBinding(layout, layout, labelView))
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (holder as StringsViewHolder).binding.apply {
            val data = items[position]
            labelText.text = data
            // The listener captures this bind's string, so a recycled holder reports the item it
            // currently shows, not the one it first showed.
            contentLayout.setOnClickListener {
                listener.onItemClick(data)
            }
        }
    }
}
