/*
 * Lists a contact's phone numbers, each row showing the number, its label and a block or unblock
 * action, and routes three gestures to three handlers: a tap on the row to clickListener, a long
 * press to resolver and a tap on the action text to actionListener. The activity is used only to
 * resolve the action string. onCreateViewHolder checks four views before building the binding, and
 * onBindViewHolder resets every text, listener and flag on each bind, so a recycled row keeps
 * nothing from its previous number.
 */
package app.contacts.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.phonecalls.dialer.contacts.R
import app.phonecalls.dialer.contacts.activities.ContactDetailActivity
import app.phonecalls.dialer.contacts.views.autofit.AutofitTextView
import app.callback.reminder.CallActionHandler
import app.callback.reminder.UserCallHandler
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.textview.MaterialTextView
import databinding.PhoneItemBinding
import app.contacts.loaders.UiActionHandler
import models.CallRequest
import app.dialer.util.getStringResource
import app.dialer.util.updateVisibility
import viewlookup.ViewLookup

class UserPhonesAdapter(
    private val activity: ContactDetailActivity,
    private val userPhones: ArrayList<CallRequest>,
    private val hideLabels: Boolean,
    @JvmField val clickListener: CallActionHandler,
    @JvmField val actionListener: UserCallHandler,
    @JvmField val resolver: UiActionHandler,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class UserPhonesViewHolder(
        val binding: PhoneItemBinding
    ) : RecyclerView.ViewHolder(binding.rootLayout)

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.phone_item, parent, false)
        var missingId = R.id.divider
        val divider = ViewLookup.findChildViewById(view, R.id.divider) as MaterialDivider?
        if (divider != null) {
            val layout = view as ConstraintLayout
            missingId = R.id.action_text
            // action_text and type_text are cast to AutofitTextView, so a view of another type at
            // these ids raises ClassCastException instead of the missing-view exception.
            val actionView = ViewLookup.findChildViewById(view, R.id.action_text) as AutofitTextView?
            if (actionView != null) {
                missingId = R.id.type_text
                val labelView = ViewLookup.findChildViewById(view, R.id.type_text) as AutofitTextView?
                if (labelView != null) {
                    missingId = R.id.main_text
                    val numberView = ViewLookup.findChildViewById(view, R.id.main_text) as MaterialTextView?
                    if (numberView != null) {
                        return UserPhonesViewHolder(PhoneItemBinding(layout, divider, layout, actionView, labelView, numberView))
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun getItemCount(): Int = userPhones.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (holder as UserPhonesViewHolder).binding.apply {
            val data = userPhones[position]
            actionText.updateVisibility(!hideLabels)
            numberText.text = data.number
            labelText.text = data.label
            // A blocked number shows the unblock string and any other shows the block string; the
            // activity is passed so getStringResource can resolve it.
            actionText.text = getStringResource(if (data.isBlocked) R.string.action_unblock else R.string.action_block, activity)
            contentLayout.setOnClickListener {
                clickListener.invoke(data)
            }
            contentLayout.setOnLongClickListener {
                // Returning true marks the long press as handled, so the row's click listener does
                // not also fire for the same gesture.
                resolver.invoke(data)
                true
            }
            actionText.setOnClickListener {
                actionListener.invoke(data)
            }
            // The if expression gives the same Boolean as the comparison alone: true only for the
            // last number.
            divider.updateVisibility(if (position == userPhones.size - 1) true else false)
        }
    }
}
