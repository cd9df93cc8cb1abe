/*
 * Shows a paged list of blocked numbers in a RecyclerView. Each row shows the contact name or the
 * raw number, repeats the number when no name is known, and shows a contact photo when one exists.
 * Rows are inflated and their child views are looked up by hand into an ItemBlockedNumberBinding.
 * The diff callback passed to the constructor lets PagingDataAdapter update rows in place. Taps on
 * a row's button go to the adapter's listener together with the row's current adapter position.
 */
package app.quasavel.ui

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.textview.MaterialTextView
import databinding.ItemBlockedNumberBinding
import app.dialer.util.setVisibleOrGone
import com.facebook.imagepipeline.request.ImageRequest as ImageRequests
import listeners.BlockedNumberListener
import model.BlockedNumber
import androidx.paging.PagingDataAdapter
import inflater.LayoutInflaterHelper as Inflation

class BlockedNumberAdapter(
    diffCallback: DiffUtil.ItemCallback<BlockedNumber>,
) : PagingDataAdapter<BlockedNumber, BlockedNumberAdapter.ViewHolder>(diffCallback) {

    /**
     * Set by the owner after construction; while it is null, button taps do nothing.
     */
    var listener: BlockedNumberListener? = null

    inner class ViewHolder(val binding: ItemBlockedNumberBinding) :
        RecyclerView.ViewHolder(binding.firstSlot) {

        init {
            // Reads bindingAdapterPosition at click time rather than at bind time, so the position
            // follows later inserts and removals. It can be RecyclerView.NO_POSITION (-1) if the
            // row is no longer bound.
            binding.secondSlot.setOnClickListener { v ->
                listener?.action(this@BlockedNumberAdapter, this.bindingAdapterPosition)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Each lookup below fails fast with a NullPointerException naming the missing resource, so
        // a layout that lacks one of these children crashes when the row is created rather than
        // when it is bound.
        val view = Inflation.inflate(parent, 2131558498, parent, false)
        val second = ViewBindings.findChildViewById(view, 2131361981) as AppCompatImageButton?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131361981)))
        val separator = ViewBindings.findChildViewById(view, 2131362090) as MaterialDivider?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131362090)))
        val third = ViewBindings.findChildViewById(view, 2131362219) as SimpleDraweeView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131362219)))
        val firstInner = ViewBindings.findChildViewById(view, 2131362743) as MaterialTextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131362743)))
        val txtPhone = ViewBindings.findChildViewById(view, 2131362768) as MaterialTextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131362768)))
        val binding = ItemBlockedNumberBinding(view as ConstraintLayout, second, third, firstInner, txtPhone)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem returns null for a placeholder row, and the !! check below then throws a
        // NullPointerException.
        val item = getItem(holder.bindingAdapterPosition)
        item!!
        with(holder.binding) {
            // Example: a contact named "Ann" shows "Ann" here, and the number line is hidden. An
            // unknown caller with an empty name shows the number both here and in actionButton.
            statusText.text = item.contact.name.ifEmpty { item.number }
            with(actionButton) {
                text = item.number
                setVisibleOrGone(this, item.contact.name.isEmpty())
            }
            // An empty photoUri clears the image with a null URI, so a recycled row does not keep
            // the previous contact's photo.
            if (item.contact.photoUri.isNotEmpty()) {
                thirdSlot.setImageRequest(ImageRequests.fromUri(item.contact.photoUri))
            } else {
                thirdSlot.setImageURI(null as String?)
            }
        }
    }

    companion object {

        /**
         * Rows are matched by number, so a number whose contact name or photo changes is treated
         * as the same row and only rebound. The content check relies on BlockedNumber's equals.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<BlockedNumber>() {
            override fun areItemsTheSame(oldItem: BlockedNumber, newItem: BlockedNumber) = oldItem.number == newItem.number

            override fun areContentsTheSame(oldItem: BlockedNumber, newItem: BlockedNumber) = oldItem == newItem
        }

    }

}
