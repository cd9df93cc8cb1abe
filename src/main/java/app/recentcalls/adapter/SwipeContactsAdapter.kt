/*
 * Shows UserContacts in swipeable rows, each a SwipeRevealLayout holding an avatar, a name, a
 * button, a frame and a content layout. One SwipeStateTracker is shared by all rows. Every bind
 * sets its singleOpen flag, then binds and refreshes the row's layout under the contact's id
 * string. Three click listeners, each given the adapter and the bound contact, are attached to the
 * button, the content and the frame. SwipeContactsDiffCallback compares contacts by id for
 * identity and by equality for content.
 */
package app.recentcalls.adapter

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.phonecalls.dialer.contacts.views.swipe.SwipeRevealLayout
import app.phonecalls.dialer.contacts.views.swipe.SwipeStateTracker
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequest
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.textview.MaterialTextView
import app.ui.binding.ItemSwipeContactBinding
import contacts.fragments.ContactActionHandler
import contacts.fragments.ContactOperationHandler
import contacts.fragments.ResultHandler
import inflater.LayoutInflaterHelper
import models.UserContact

class SwipeContactsAdapter(
    var contacts: ArrayList<UserContact>,
    val callListener: ResultHandler,
    val messageListener: ContactActionHandler,
    val detailsListener: ContactOperationHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A single instance for all rows, created with the adapter; rows reach it only through
     * onBindViewHolder.
     */
    val swipeHelper = SwipeStateTracker()

    override fun getItemCount(): Int = contacts.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflaterHelper.inflate(parent, 2131558514, parent, false)
        // Id reported when a required child view is missing
        var missingId = 2131361959
        // Lookups run in the order button, frame, avatar, content, name, divider. missingId is
        // updated before each one, so the exception names the first view that is missing.
        val button = ViewBindings.findChildViewById<AppCompatImageButton>(view, 2131361959)
        if (button != null) {
            missingId = 2131361981
            val frame = ViewBindings.findChildViewById<FrameLayout>(view, 2131361981)
            if (frame != null) {
                missingId = 2131362219
                val avatar = ViewBindings.findChildViewById<SimpleDraweeView>(view, 2131362219)
                if (avatar != null) {
                    missingId = 2131362348
                    val content = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362348)
                    if (content != null) {
                        // The root must be a SwipeRevealLayout or this cast throws; it is passed
                        // twice into the binding.
                        val swipeLayout = view as SwipeRevealLayout
                        missingId = 2131362743
                        val name = ViewBindings.findChildViewById<MaterialTextView>(view, 2131362743)
                        if (name != null) {
                            missingId = 2131362808
                            // The divider must exist, but it is not stored in the binding.
                            if (ViewBindings.findChildViewById<MaterialDivider>(view, 2131362808) != null) {
                                return SwipeContactViewHolder(
                                    ItemSwipeContactBinding(
                                        swipeLayout, button, frame, avatar, content, swipeLayout, name
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as SwipeContactViewHolder).binding
        val contact = contacts[position]
        swipeHelper.singleOpen = true
        // The contact id becomes a String key, and bind and refresh both use the same key, so both
        // calls address this row's contact rather than its position.
        swipeHelper.bind(binding.swipeLayout, contact.id.toString())
        swipeHelper.refresh(contact.id.toString())

        binding.name.text = contact.name

        // An empty photoUri clears the avatar, so it does not keep whatever this holder last
        // displayed.
        if (!contact.photoUri.isEmpty()) {
            binding.avatar.setImageRequest(ImageRequest.fromUri(contact.photoUri))
        } else {
            binding.avatar.setImageURI(null as String?)
        }

        // Each listener is rebuilt on every bind with the current contact, replacing whatever a
        // recycled holder carried.
        binding.button.setOnClickListener(
            CallSwipeClickListener(
                this, contact
            )
        )
        binding.content.setOnClickListener(
            MessageSwipeClickListener(
                this, contact
            )
        )
        binding.frame.setOnClickListener(
            DetailsSwipeClickListener(
                this, contact
            )
        )
    }

    class SwipeContactsDiffCallback(
        val oldUserContacts: ArrayList<UserContact>, val newContacts: ArrayList<UserContact>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldUserContacts.size

        override fun getNewListSize(): Int = newContacts.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Id equality decides identity, so an edited contact with the same id counts as a
            // change rather than a remove and insert. Full equality decides whether the contents
            // differ.
            return oldUserContacts[oldItemPosition].id == newContacts[newItemPosition].id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldUserContacts[oldItemPosition] == newContacts[newItemPosition]
        }
    }

    class SwipeContactViewHolder(val binding: ItemSwipeContactBinding) : RecyclerView.ViewHolder(binding.root)
}
