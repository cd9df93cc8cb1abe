/*
 * Shows 15 fixed cards, each filled with the drawable getIconDrawable returns for its position,
 * plus a selection marker on the card at selectedPosition. selectPosition moves the selection by
 * posting unselect and select tags, which the payload overload applies to the marker alone. A full
 * bind recomputes everything from selectedPosition. Clicks go to a SelectionClickHandler built
 * from the adapter, the holder and the constant 1.
 */
package app.adapters

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.phonecalls.dialer.contacts.settings.activities.WallpaperActivity
import app.ui.listeners.WallpaperGradientCallback
import app.contacts.adapters.SelectionClickHandler
import com.google.android.material.card.MaterialCardView
import app.ui.binding.CardPairBinding
import app.dialer.util.getIconDrawable
import app.dialer.util.setVisibleOrGone
import app.dialer.util.setVisibleOrInvisible
import app.dialer.util.startBackgroundAnimation
import inflater.LayoutInflaterHelper
import viewlookup.ViewLookup as ViewFinder

class WallpaperAdapter(
    val activity: WallpaperActivity,
    var selectedPosition: Int,
    val highlightSelected: Boolean,
    @JvmField val listener: WallpaperGradientCallback
) : RecyclerView.Adapter<WallpaperAdapter.WallpaperViewHolder>() {

    inner class WallpaperViewHolder(val binding: CardPairBinding) : RecyclerView.ViewHolder(binding.firstCard) {
        init {
            // Only the holder and adapter are passed, not a position, because the holder may later
            // be rebound to another card.
            binding.secondCard.setOnClickListener(SelectionClickHandler(this@WallpaperAdapter, this, 1))
        }
    }

    /**
     * Fixed at 15 items; each draws its background from getIconDrawable indexed by position.
     */
    override fun getItemCount(): Int = 15

    override fun onBindViewHolder(holder: WallpaperViewHolder, position: Int) {
        val b = holder.binding

        // Apply the item's drawable as background
        val drawable = holder.bindingAdapterPosition.getIconDrawable(activity)
        b.secondIcon.background = drawable

        // The flag starts the background animation on every bound card, not only on the selected
        // one.
        if (highlightSelected) {
            b.secondIcon.startBackgroundAnimation()
        }

        // Selection marker — shown only for the selected item
        b.firstIcon.setVisibleOrGone(holder.bindingAdapterPosition != selectedPosition)
    }

    /**
     * Handles partial rebinds via payload tags ("select_position" / "unselect_position").
     * This avoids full rebind when only the selection state changes.
     */
    override fun onBindViewHolder(holder: WallpaperViewHolder, position: Int, payloads: MutableList<Any>) {
        // Each payload must be a String, or the cast throws ClassCastException. Tags match
        // ignoring case and unknown tags are skipped, so only an empty list triggers the full
        // bind.
        if (payloads.isNotEmpty()) {
            for (payload in payloads) {
                val tag = payload as String
                when {
                    tag.equals("select_position", ignoreCase = true) -> holder.binding.firstIcon.setVisibleOrInvisible(true)
                    tag.equals("unselect_position", ignoreCase = true) -> holder.binding.firstIcon.setVisibleOrGone(true)
                }
            }
        } else {
            onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WallpaperViewHolder {
        // missingId always holds the id being looked up, so the exception names the first absent
        // view.
        val view = LayoutInflaterHelper.inflate(parent, 2131558516, parent, false)
        // Id reported when a required child view is missing
        var missingId = 2131362226
        val selectedIcon = ViewFinder.findChildViewById(view, 2131362226) as AppCompatImageView?
        if (selectedIcon != null) {
            missingId = 2131362276
            val preview = ViewFinder.findChildViewById(view, 2131362276) as AppCompatImageView?
            if (preview != null) {
                // The root must be a MaterialCardView, or this cast throws ClassCastException.
                val card = view as MaterialCardView
                val binding = CardPairBinding(card, selectedIcon, preview, card)
                return WallpaperViewHolder(binding)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Moves the marker with two partial updates: going from 3 to 7, card 3 gets unselect_position
     * and card 7 gets select_position. selectedPosition changes first, so any full rebind
     * afterwards agrees. A negative position only clears the old marker.
     */
    fun selectPosition(position: Int) {
        // Mark the previous item as unselected
        notifyItemChanged(selectedPosition, "unselect_position")
        selectedPosition = position
        // Mark new position as selected
        if (position >= 0) notifyItemChanged(position, "select_position")
    }
}
