/*
 * Shows a contact's email entries, held as PhoneHolder values, with a label and a value per row,
 * and passes a tapped entry to a ContactOperationHandler. onCreateViewHolder checks the divider,
 * value and label views in that order and throws naming the first missing one. onBindViewHolder
 * fills both texts, sets the click listener and sets the divider flag from the row's position.
 */
package app.contacts.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.phonecalls.dialer.contacts.R
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.textview.MaterialTextView
import databinding.EmailItemBinding
import contacts.fragments.ContactOperationHandler
import models.PhoneHolder
import app.dialer.util.updateVisibility
import viewlookup.ViewLookup

class UserEmailsAdapter(
    private val userEmails: ArrayList<PhoneHolder>,
    @JvmField val listener: ContactOperationHandler,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class UserEmailsViewHolder(
        val binding: EmailItemBinding
    ) : RecyclerView.ViewHolder(binding.rootLayout)

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.email_item, parent, false)
        var missingId = R.id.divider
        val divider = ViewLookup.findChildViewById(view, R.id.divider) as MaterialDivider?
        if (divider != null) {
            // The root is cast only once the divider is found, and the same layout fills two
            // binding slots, one of which gets the click listener on bind.
            val layout = view as ConstraintLayout
            missingId = R.id.value_text
            val valueView = ViewLookup.findChildViewById(view, R.id.value_text) as MaterialTextView?
            if (valueView != null) {
                missingId = R.id.main_text
                val labelView = ViewLookup.findChildViewById(view, R.id.main_text) as MaterialTextView?
                if (labelView != null) {
                    return UserEmailsViewHolder(EmailItemBinding(layout, divider, layout, valueView, labelView))
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun getItemCount(): Int = userEmails.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (holder as UserEmailsViewHolder).binding.apply {
            val data = userEmails[position]
            labelText.text = data.label
            valueText.text = data.value
            // Captures this bind's entry, so a reused holder never reports a previous row's email.
            contentLayout.setOnClickListener {
                listener.invoke(data)
            }
            // The list size is read at bind time; with 4 emails, only position 3 passes true.
            divider.updateVisibility(position == userEmails.size - 1)
        }
    }
}
