/*
 * Binds CallListItem entries into rows with an avatar, a name and two image buttons.
 * onCreateViewHolder looks up the first button, the second button, the avatar and the name in that
 * order, and throws naming the first one that is absent. onBindViewHolder loads the photo or
 * clears it, and shows each button according to the item's canSeparate and canDisconnect flags. It
 * then routes the second button to listener and the first to actions, each receiving the bound
 * item.
 */
package app.recentcalls.adapter

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequest
import com.google.android.material.textview.MaterialTextView
import app.ui.binding.ItemPhoneNumberBinding
import inflater.LayoutInflaterHelper
import models.CallListItem
import app.dialer.util.setVisibleOrGone

class PhoneNumberAdapter(
    var numbers: List<CallListItem>,
    val listener: (CallListItem) -> Unit,
    val actions: (CallListItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int = numbers.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as PhoneNumberViewHolder).binding
        val item = numbers[position]
        // An empty photoUri clears the avatar, so a recycled holder shows no earlier photo.
        if (item.photoUri.length > 0) {
            binding.avatar.setImageRequest(ImageRequest.fromUri(item.photoUri))
        } else {
            binding.avatar.setImageURI(null as String?)
        }

        // setVisibleOrGone(true) hides, so each button shows when the call allows its action.
        binding.secondButton.setVisibleOrGone(!item.canSeparate)
        binding.firstButton.setVisibleOrGone(!item.canDisconnect)

        // ifEmpty falls back to the number, so an item with an empty name shows its number
        // instead; a non-empty name is shown as is.
        binding.name.text = item.name.ifEmpty { item.number }

        // Both lambdas capture this bind's item and replace the previous listeners, so a recycled
        // holder's buttons report the item it currently shows.
        binding.secondButton.setOnClickListener { listener(item) }

        binding.firstButton.setOnClickListener { actions(item) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflaterHelper.inflate(parent, 2131558502, parent, false)
        // Id reported when a required child view is missing
        var missingId = 2131361935
        val firstButton = ViewBindings.findChildViewById<AppCompatImageButton>(view, 2131361935)
        if (firstButton != null) {
            missingId = 2131361937
            val secondButton = ViewBindings.findChildViewById<AppCompatImageButton>(view, 2131361937)
            if (secondButton != null) {
                missingId = 2131362219
                val avatar = ViewBindings.findChildViewById<SimpleDraweeView>(view, 2131362219)
                if (avatar != null) {
                    val layout = view as ConstraintLayout
                    // Here missingId is set after the root cast, but still before the name lookup,
                    // so the message stays accurate.
                    missingId = 2131362702
                    val name = ViewBindings.findChildViewById<MaterialTextView>(view, 2131362702)
                    if (name != null) {
                        return PhoneNumberViewHolder(
                            ItemPhoneNumberBinding(layout, firstButton, secondButton, avatar, name)
                        )
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    /**
     * The holder keeps the binding so that onBindViewHolder reaches the child views without
     * further lookups.
     */
    class PhoneNumberViewHolder(val binding: ItemPhoneNumberBinding) :
        RecyclerView.ViewHolder(binding.root)
}
