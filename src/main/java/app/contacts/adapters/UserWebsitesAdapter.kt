/*
 * Shows a contact's websites, each row with a label and a value, and reports a tapped website to a
 * WebsiteSelectListener through onSelect. onCreateViewHolder checks the divider, value and main
 * text views in that order and builds a binding from them, throwing a NullPointerException naming
 * the first one missing. onBindViewHolder fills both texts, sets a click listener bound to the
 * current item and passes the divider a flag that is true only for the last row.
 */
package app.contacts.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.phonecalls.dialer.contacts.R
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.textview.MaterialTextView
import databinding.WebsiteItemBinding
import loaders.WebsiteSelectListener
import models.UserWebsite
import app.dialer.util.updateVisibility
import viewlookup.ViewLookup

class UserWebsitesAdapter(
    private val userWebsites: ArrayList<UserWebsite>,
    private val listener: WebsiteSelectListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class UserWebsitesViewHolder(
        val binding: WebsiteItemBinding
    ) : RecyclerView.ViewHolder(binding.rootLayout)

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.website_item, parent, false)
        /**
         * missingId always holds the id being looked up, so a failure at any step names that view.
         */
        var missingId = R.id.divider
        val divider = ViewLookup.findChildViewById(view, R.id.divider) as MaterialDivider?
        if (divider != null) {
            val layout = view as ConstraintLayout
            missingId = R.id.value_text
            val valueView = ViewLookup.findChildViewById(view, R.id.value_text) as MaterialTextView?
            if (valueView != null) {
                missingId = R.id.main_text
                val labelView = ViewLookup.findChildViewById(view, R.id.main_text) as MaterialTextView?
                if (labelView != null) {
                    // The root layout fills two slots of the binding, and the content layout slot
                    // takes the row's click listener.
                    return UserWebsitesViewHolder(WebsiteItemBinding(layout, divider, layout, valueView, labelView))
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun getItemCount(): Int = userWebsites.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (holder as UserWebsitesViewHolder).binding.apply {
            val data = userWebsites[position]
            labelText.text = data.label
            valueText.text = data.value
            contentLayout.setOnClickListener {
                // The lambda captures this bind's UserWebsite, so a reused holder reports the
                // website it currently shows.
                listener.onSelect(data)
            }
            // With 5 websites, only position 4 passes true; the size is read when the row is
            // bound.
            divider.updateVisibility(position == userWebsites.size - 1)
        }
    }
}
