/*
 * Lists quick responses, each row showing its text and an icon chosen by whether the response is
 * default. Every row has two click handlers: ViewHolderClickHandler with the constant 1 on the
 * icon button, and QuickResponseDeleteClickListener on the row layout. The owner replaces
 * responses. QuickResponseDiffCallback compares an old and a new list, using id for identity and
 * equals for content.
 */
package app.adapters

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.phonecalls.dialer.contacts.settings.activities.QuickResponseActivity
import app.contacts.adapters.ViewHolderClickHandler
import com.google.android.material.textview.MaterialTextView
import app.ui.binding.WorkDatabaseHolder
import app.dialer.util.getDrawableCompat
import inflater.LayoutInflaterHelper
import viewlookup.ViewLookup as ViewFinder
import entities.QuickResponse

class QuickResponseAdapter(
    val activity: QuickResponseActivity,
    @JvmField val editListener: (QuickResponse) -> Unit,
    @JvmField val deleteListener: (QuickResponse) -> Unit
) : RecyclerView.Adapter<QuickResponseAdapter.QuickResponseViewHolder>() {

    /**
     * Starts empty, and the adapter reads this reference directly, so any change to the list needs
     * a matching notify call.
     */
    @JvmField var responses: List<QuickResponse> = ArrayList()

    inner class QuickResponseViewHolder(
        val binding: WorkDatabaseHolder
    ) : RecyclerView.ViewHolder(binding.database as ConstraintLayout) {
        init {
            (binding.closeButton as AppCompatImageButton).setOnClickListener(ViewHolderClickHandler(this@QuickResponseAdapter, this, 1))
            (binding.contentLayout as ConstraintLayout).setOnClickListener(QuickResponseDeleteClickListener(this@QuickResponseAdapter, this))
        }
    }

    override fun getItemCount(): Int = responses.size

    override fun onBindViewHolder(holder: QuickResponseViewHolder, position: Int) {
        val response = responses[holder.bindingAdapterPosition]
        val b = holder.binding

        (b.messageText as MaterialTextView).text = response.text

        // The icon is set on every bind, so a recycled row never keeps the icon of another
        // response; a default response gets 2131231212.
        val iconRes = if (response.isDefault) 2131231212 else 2131231211
        val icon = getDrawableCompat(iconRes, activity)
        (b.closeButton as AppCompatImageButton).setImageDrawable(icon)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickResponseViewHolder {
        val view = LayoutInflaterHelper.inflate(parent, 2131558519, parent, false)
        // Id reported when a required child view is missing
        var missingId = 2131361981
        // Here missingId moves to the label's id only after that lookup fails, which still makes
        // the message name the first absent view.
        val button = ViewFinder.findChildViewById(view, 2131361981) as AppCompatImageButton?
        if (button != null) {
            val layout = view as ConstraintLayout
            val label = ViewFinder.findChildViewById(view, 2131362743) as MaterialTextView?
            if (label != null) {
                val binding = WorkDatabaseHolder(layout, button, layout, label)
                return QuickResponseViewHolder(binding)
            }
            missingId = 2131362743
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    class QuickResponseDiffCallback(
        val oldResponses: List<QuickResponse>,
        val newResponses: List<QuickResponse>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldResponses.size
        override fun getNewListSize(): Int = newResponses.size

        override fun areItemsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean {
            // Equal ids mark the same response even if its text changed; areContentsTheSame then
            // decides whether the row is rebound.
            return oldResponses[oldItemPosition].id == newResponses[newItemPosition].id
        }

        override fun areContentsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean {
            return oldResponses[oldItemPosition] == newResponses[newItemPosition]
        }
    }
}
