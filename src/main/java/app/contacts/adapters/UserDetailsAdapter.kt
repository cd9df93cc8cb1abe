/*
 * Shows a contact's ContactDetail values as rows and hands a tapped detail to a
 * ContactActionHandler. Row creation checks for the divider, the arrow icon and the title view
 * before building the binding; the arrow icon is only checked for presence and is not kept in the
 * binding. Binding sets the value text, a click listener and a divider flag that depends on
 * whether the row is the last one.
 */
package app.contacts.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.phonecalls.dialer.contacts.R
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.textview.MaterialTextView
import contacts.fragments.ContactActionHandler
import app.ui.binding.DividerRowBinding
import models.ContactDetail
import app.dialer.util.updateVisibility
import viewlookup.ViewLookup

class UserDetailsAdapter(
    private val userDetails: ArrayList<ContactDetail>,
    @JvmField val listener: ContactActionHandler,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class UserDetailsViewHolder(
        val binding: DividerRowBinding
    ) : RecyclerView.ViewHolder(binding.rootLayout)

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.detail_item, parent, false)
        /**
         * missingId names the view being looked up; title_text is assigned only after its lookup
         * fails, so in every case the message names the view that was absent.
         */
        var missingId = R.id.divider
        val divider = ViewLookup.findChildViewById(view, R.id.divider) as MaterialDivider?
        if (divider != null) {
            missingId = R.id.arrow_icon
            if (ViewLookup.findChildViewById(view, R.id.arrow_icon) as AppCompatImageView? != null) {
                val layout = view as ConstraintLayout
                val titleView = ViewLookup.findChildViewById(view, R.id.title_text) as MaterialTextView?
                if (titleView != null) {
                    return UserDetailsViewHolder(DividerRowBinding(layout, divider, layout, titleView))
                }
                missingId = R.id.title_text
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun getItemCount(): Int = userDetails.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (holder as UserDetailsViewHolder).binding.apply {
            val data = userDetails[position]
            valueText.text = data.value
            contentLayout.setOnClickListener {
                // The handler is invoked like a function with the ContactDetail captured for this
                // row.
                listener.invoke(data)
            }
            // The flag is true only for the final position: with 3 details, rows 0 and 1 pass
            // false and row 2 passes true. Earlier rows keep their old flag until they are
            // rebound.
            divider.updateVisibility(position == userDetails.size - 1)
        }
    }
}
