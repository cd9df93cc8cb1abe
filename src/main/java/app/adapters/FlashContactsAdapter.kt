/*
 * Shows a list of FlashContact rows, each with the contact's name, a photo loaded through Fresco
 * from the photo string, and a button. contacts is a plain reference that the owner replaces.
 * FlashContactDiffCallback compares an old and a new list, using id for identity and equals for
 * content, to work out what changed between them. Only the button has a click handler, which is
 * built from the adapter, the holder and the constant 1.
 */
package app.adapters

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.contacts.adapters.ItemClickHandler
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.textview.MaterialTextView
import app.ui.binding.ViewHolderFourSlots
import com.facebook.imagepipeline.request.ImageRequest
import inflater.LayoutInflaterHelper
import viewlookup.ViewLookup as ViewFinder
import entities.FlashContact

class FlashContactsAdapter(
    @JvmField val contactListener: (FlashContact) -> Unit
) : RecyclerView.Adapter<FlashContactsAdapter.FlashContactViewHolder>() {

    /**
     * Starts empty, so the count is 0 until a list is assigned. The adapter reads this reference
     * directly, so any change to the list needs a matching notify call.
     */
    @JvmField var contacts: List<FlashContact> = ArrayList()

    inner class FlashContactViewHolder(
        val binding: ViewHolderFourSlots
    ) : RecyclerView.ViewHolder(binding.firstSlot as ConstraintLayout) {
        init {
            (binding.secondSlot as AppCompatImageButton).setOnClickListener(ItemClickHandler(this@FlashContactsAdapter, this, 1))
        }
    }

    override fun getItemCount(): Int = contacts.size

    override fun onBindViewHolder(holder: FlashContactViewHolder, position: Int) {
        val flashContact = contacts[holder.bindingAdapterPosition]
        val b = holder.binding

        (b.fourthSlot as MaterialTextView).text = flashContact.name

        val photo = flashContact.photo
        // With an empty photo the image from any earlier bind is cleared.
        if (photo.isNotEmpty()) {
            // A non-empty string is parsed by ImageRequest.fromUri and handed to the drawee as a
            // request, and each bind replaces the previous one.
            val request = ImageRequest.fromUri(photo)
            (b.thirdSlot as SimpleDraweeView).setImageRequest(request)
        } else {
            (b.thirdSlot as SimpleDraweeView).setImageURI(null as String?)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FlashContactViewHolder {
        val view = LayoutInflaterHelper.inflate(parent, 2131558515, parent, false)
        // Id reported when a required child view is missing
        var missingId = 2131361981
        // missingId always holds the id being looked up, so the exception names the first absent
        // view among button, image and label.
        val button = ViewFinder.findChildViewById(view, 2131361981) as AppCompatImageButton?
        if (button != null) {
            missingId = 2131362219
            val image = ViewFinder.findChildViewById(view, 2131362219) as SimpleDraweeView?
            if (image != null) {
                missingId = 2131362743
                val label = ViewFinder.findChildViewById(view, 2131362743) as MaterialTextView?
                if (label != null) {
                    // The root must be a ConstraintLayout, since the holder also casts firstSlot
                    // to one.
                    val layout = view as ConstraintLayout
                    val binding = ViewHolderFourSlots(layout, button, image, label)
                    return FlashContactViewHolder(binding)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * DiffUtil.Callback comparing old vs new contact lists.
     * Uses contact ID as the identity check and full object equality for content.
     */
    class FlashContactDiffCallback(
        val oldContacts: List<FlashContact>,
        val newContacts: List<FlashContact>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldContacts.size
        override fun getNewListSize(): Int = newContacts.size

        override fun areItemsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean {
            // Rows with equal ids count as the same item even if their name or photo changed;
            // areContentsTheSame then decides whether that row is rebound.
            return oldContacts[oldItemPosition].id == newContacts[newItemPosition].id
        }

        override fun areContentsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean {
            return oldContacts[oldItemPosition] == newContacts[newItemPosition]
        }
    }
}
