package app.adapters

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.ui.listeners.WallpaperPathCallback
import app.contacts.adapters.CheckableClickHandler
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.card.MaterialCardView
import app.ui.binding.ImageGridItemBinding
import app.dialer.util.parseUri
import app.dialer.util.setVisibleOrGone
import app.dialer.util.setVisibleOrInvisible
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.request.ImageRequestBuilder
import inflater.LayoutInflaterHelper
import viewlookup.ViewLookup as ViewFinder

/**
 * Remote image grid of count items. File names are 1-based, and filteredList holds those 1-based
 * numbers too, so position 4 is checked against 5.
 */
class ImageGridAdapter(
    val baseUrl: String,
    val count: Int,
    var selectedPosition: Int,
    @JvmField val filteredList: ArrayList<Int>,
    @JvmField val clickListener: WallpaperPathCallback
) : RecyclerView.Adapter<ImageGridAdapter.ImageGridViewHolder>() {

    inner class ImageGridViewHolder(val binding: ImageGridItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.card.setOnClickListener(CheckableClickHandler(this@ImageGridAdapter, this, 1))
        }

        /**
         * Rewritten on every bind, so the holder always carries the URL of its current image.
         */
        @JvmField var imageUrl: String = ""
    }

    override fun getItemCount(): Int = count

    override fun onBindViewHolder(holder: ImageGridViewHolder, position: Int) {
        // baseUrl is joined with no separator, so it must end with its own; position 0
        // gives baseUrl followed by Wall_1.jpg.
        holder.imageUrl = "$baseUrl${"Wall_${holder.bindingAdapterPosition.plus(1)}.jpg"}"

        val imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(holder.imageUrl.parseUri())
        // Progressive JPEGs can render in stages while they download.
        imageRequestBuilder.isProgressiveRenderingEnabled = true
        // A size of 0: no resize options, the cells show the images as decoded.
        imageRequestBuilder.resizeOptions = null
        val imageRequest = imageRequestBuilder.build()

        val controllerBuilder = Fresco.newDraweeControllerBuilder()
        controllerBuilder.imageRequest = imageRequest
        // Handing over the current controller lets the builder reuse it where possible instead of
        // always creating a new one.
        controllerBuilder.oldController = holder.binding.image.controller
        val pipelineDraweeController = controllerBuilder.build()

        holder.binding.image.controller = pipelineDraweeController

        // Selection marker — shown only for the selected item
        holder.binding.selectedIcon.setVisibleOrGone(holder.bindingAdapterPosition != selectedPosition)

        // Lock icon — shown only for the items in filteredList, the ones still locked
        holder.binding.lockIcon.setVisibleOrGone((holder.bindingAdapterPosition + 1) !in filteredList)
    }

    /**
     * Handles partial rebinds via payload tags ("select_position" / "unselect_position").
     * This avoids full rebind when only the selection state changes.
     */
    override fun onBindViewHolder(holder: ImageGridViewHolder, position: Int, payloads: MutableList<Any>) {
        // Each payload must be a String or the cast throws; unknown tags are ignored, and no image
        // is reloaded on this path.
        if (payloads.isNotEmpty()) {
            for (payload in payloads) {
                val tag = payload as String
                when {
                    tag.equals("select_position", ignoreCase = true) -> holder.binding.selectedIcon.setVisibleOrInvisible(true)
                    tag.equals("unselect_position", ignoreCase = true) -> holder.binding.selectedIcon.setVisibleOrGone(true)
                }
            }
        } else {
            onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageGridViewHolder {
        val view = LayoutInflaterHelper.inflate(parent, 2131558521, parent, false)
        // Id reported when a required child view is missing
        var missingId = 2131362226
        // missingId always holds the id of the lookup in progress, so the message names the first
        // absent child.
        val selectedIcon = ViewFinder.findChildViewById(view, 2131362226) as AppCompatImageView?
        if (selectedIcon != null) {
            missingId = 2131362248
            val lockIcon = ViewFinder.findChildViewById(view, 2131362248) as AppCompatImageView?
            if (lockIcon != null) {
                missingId = 2131362276
                val image = ViewFinder.findChildViewById(view, 2131362276) as SimpleDraweeView?
                if (image != null) {
                    val card = view as MaterialCardView
                    val binding = ImageGridItemBinding(card, selectedIcon, lockIcon, image, card)
                    return ImageGridViewHolder(binding)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * The old item is notified before selectedPosition is overwritten. A negative position leaves
     * no item selected.
     */
    fun selectPosition(position: Int) {
        // Mark the previous item as unselected
        notifyItemChanged(selectedPosition, "unselect_position")
        selectedPosition = position
        // Mark new position as selected
        if (position >= 0) notifyItemChanged(position, "select_position")
    }
}
