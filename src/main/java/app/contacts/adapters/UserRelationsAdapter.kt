/*
 * Shows a contact's relations as read-only rows, using a generic four-slot holder in place of a
 * named binding. The first slot is the root layout, the second the divider, the third the
 * relation_text view and the fourth the main_text view. Creation checks divider, relation text and
 * main text in that order and throws naming the first missing one; binding writes the two texts
 * and the last-row divider flag.
 */
package app.contacts.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.phonecalls.dialer.contacts.R
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.textview.MaterialTextView
import app.ui.binding.FourSlotHolder
import models.UserRelation
import app.dialer.util.updateVisibility
import viewlookup.ViewLookup

class UserRelationsAdapter(
    private val userRelations: ArrayList<UserRelation>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The item view handed to RecyclerView is firstSlot, the inflated root layout.
     */
    class UserRelationsViewHolder(
        val binding: FourSlotHolder<ConstraintLayout, MaterialDivider, MaterialTextView, MaterialTextView>
    ) : RecyclerView.ViewHolder(binding.firstSlot)

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.four_slot_layout, parent, false)
        var missingId = R.id.divider
        val divider = ViewLookup.findChildViewById(view, R.id.divider) as MaterialDivider?
        if (divider != null) {
            val layout = view as ConstraintLayout
            missingId = R.id.relation_text
            val valueView = ViewLookup.findChildViewById(view, R.id.relation_text) as MaterialTextView?
            if (valueView != null) {
                missingId = R.id.main_text
                val labelView = ViewLookup.findChildViewById(view, R.id.main_text) as MaterialTextView?
                if (labelView != null) {
                    return UserRelationsViewHolder(FourSlotHolder(layout, divider, valueView, labelView))
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun getItemCount(): Int = userRelations.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (holder as UserRelationsViewHolder).binding.apply {
            val data = userRelations[position]
            // fourthSlot was filled from main_text and takes the label; thirdSlot came from
            // relation_text and takes the value.
            fourthSlot.text = data.label
            thirdSlot.text = data.value
            // secondSlot is the divider; with 3 relations only position 2 passes true.
            secondSlot.updateVisibility(position == userRelations.size - 1)
        }
    }
}
