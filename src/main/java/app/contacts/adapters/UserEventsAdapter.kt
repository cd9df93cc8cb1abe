/*
 * Displays a contact's events as read-only rows with a title and a detail line; unlike the other
 * contact adapters in this package, it takes no listener and sets no click handler.
 * onCreateViewHolder checks the divider, detail and main text views in order and throws naming the
 * first one missing. onBindViewHolder copies the two texts and passes the divider a flag that is
 * true only for the last event.
 */
package app.contacts.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.phonecalls.dialer.contacts.R
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.textview.MaterialTextView
import databinding.EventItemBinding
import models.UserEvent
import app.dialer.util.updateVisibility
import viewlookup.ViewLookup

class UserEventsAdapter(
    private val userEvents: ArrayList<UserEvent>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class UserEventsViewHolder(
        val binding: EventItemBinding
    ) : RecyclerView.ViewHolder(binding.rootLayout)

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.event_item, parent, false)
        /**
         * missingId is set before each lookup so the exception names the first view not found.
         */
        var missingId = R.id.divider
        val divider = ViewLookup.findChildViewById(view, R.id.divider) as MaterialDivider?
        if (divider != null) {
            val layout = view as ConstraintLayout
            missingId = R.id.detail_text
            val detailView = ViewLookup.findChildViewById(view, R.id.detail_text) as MaterialTextView?
            if (detailView != null) {
                missingId = R.id.main_text
                val titleView = ViewLookup.findChildViewById(view, R.id.main_text) as MaterialTextView?
                if (titleView != null) {
                    // The root layout appears once here, as the binding's root; this binding has
                    // no separate content layout.
                    return UserEventsViewHolder(EventItemBinding(layout, divider, detailView, titleView))
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun getItemCount(): Int = userEvents.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (holder as UserEventsViewHolder).binding.apply {
            val data = userEvents[position]
            titleText.text = data.title
            detailText.text = data.detail
            // With 2 events, position 0 passes false and position 1 passes true.
            divider.updateVisibility(position == userEvents.size - 1)
        }
    }
}
