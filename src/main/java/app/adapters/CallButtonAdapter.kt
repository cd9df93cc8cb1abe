/*
 * Binds a fixed grid of 17 cards that all share one background, the image file at imagePath when
 * it is set and otherwise the drawable for colorIndex. Each card also gets a selection marker and
 * a lock icon. Position 0 shows a single-button group, and every later position shows a pair of
 * buttons built from per-index resources. onCreateViewHolder inflates the item layout and checks
 * it, onBindViewHolder draws the full state, and the payload overload only toggles the marker.
 * Each card's clicks go to a CallButtonClickListener built from the adapter and the holder.
 */
package app.adapters

import android.net.Uri
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import app.phonecalls.dialer.contacts.settings.activities.CallButtonActivity
import app.phonecalls.dialer.contacts.views.slider.SlideToActionView
import app.ui.listeners.CallButtonPositionAction
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import app.ui.binding.CallButtonBinding
import app.dialer.util.createRippleDrawable
import app.dialer.util.getIconDrawable
import app.dialer.util.getSimBadgeRes
import app.dialer.util.getSimIconRes
import app.dialer.util.getStringResource
import app.dialer.util.loadImage
import app.dialer.util.setVisibleOrGone
import app.dialer.util.setVisibleOrInvisible
import app.dialer.util.startBackgroundAnimation
import inflater.LayoutInflaterHelper
import viewlookup.ViewLookup as ViewFinder
import java.io.File

/**
 * selectedPosition and swapIcons are the mutable settings, and both are read only while binding,
 * so visible cards change only after a notify call. filteredList holds adapter positions as they
 * are: a list of [3, 5] puts the lock on the cards at positions 3 and 5.
 */
class CallButtonAdapter(
    val activity: CallButtonActivity,
    var selectedPosition: Int,
    val filteredList: ArrayList<Int>,
    var swapIcons: Boolean,
    val imagePath: String?,
    val showPreview: Boolean,
    val colorIndex: Int,
    val applyShadow: Boolean,
    val clickListener: CallButtonPositionAction
) : RecyclerView.Adapter<CallButtonAdapter.CallButtonViewHolder>() {

    inner class CallButtonViewHolder(val binding: CallButtonBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // No position is fixed here, because holders are recycled across positions; the
            // listener gets the adapter, this holder and the constant 0.
            binding.card.setOnClickListener(CallButtonClickListener(0, this@CallButtonAdapter, this))
        }
    }

    /**
     * The count stays at 17 whatever filteredList holds: position 0 plus 16 pair cards, which use
     * simIndex 0 through 15.
     */
    override fun getItemCount(): Int = 17

    override fun onBindViewHolder(holder: CallButtonViewHolder, position: Int) {
        val b = holder.binding

        // imagePath, colorIndex and applyShadow are adapter-wide, so this branch gives every card
        // the same background.
        if (imagePath != null) {
            b.colorImage.setVisibleOrGone(true)
            b.customImage.setVisibleOrInvisible(true)

            // Uri.fromFile gives a file-scheme Uri for the path, and showPreview is passed to
            // loadImage unchanged.
            val uri = Uri.fromFile(File(imagePath))
            b.customImage.loadImage(activity, uri, showPreview)
        } else {
            b.customImage.setVisibleOrGone(true)
            b.colorImage.setVisibleOrInvisible(true)

            b.colorImage.background = colorIndex.getIconDrawable(activity)

            // When applyShadow is set, the animation starts on each bind of each card, not only on
            // the selected one.
            if (applyShadow) {
                b.colorImage.startBackgroundAnimation()
            }
        }

        // Selection marker — shown only for the selected item
        b.selectedIcon.setVisibleOrGone(holder.bindingAdapterPosition != selectedPosition)

        // Lock icon — shown only for the items in filteredList, the ones still locked
        b.lockIcon.setVisibleOrGone(holder.bindingAdapterPosition !in filteredList)

        // Position 0 shows the single group, every later position shows the pair of buttons
        if (holder.bindingAdapterPosition == 0) {
            // The visibility calls follow the selection marker above, where true given to
            // setVisibleOrGone hides a view, so position 0 shows only singleGroup.
            b.singleGroup.setVisibleOrInvisible(true)
            b.pairGroup.setVisibleOrGone(true)
        } else {
            b.singleGroup.setVisibleOrGone(true)
            b.pairGroup.setVisibleOrInvisible(true)

            // Pair items are offset by one, so position 3 uses simIndex 2 for both the icon
            // and the badge.
            val simIndex = holder.bindingAdapterPosition - 1
            // Both drawables combine a fixed resource id with a per-index resource. For position
            // 1, simIndex is 0, and for position 16 it is 15.
            val simIcon = createRippleDrawable(activity, 2131231318, getSimIconRes(simIndex))
            val simBadge = createRippleDrawable(activity, 2131231319, getSimBadgeRes(simIndex))

            // The flag swaps the icons and the labels together, so each label stays beside the
            // same drawable. Without the swap, the first slot holds simIcon with label 2131951714.
            if (swapIcons) {
                b.firstIcon.setImageDrawable(simBadge)
                b.secondIcon.setImageDrawable(simIcon)
                b.firstLabel.text = getStringResource(2131951717, activity)
                b.secondLabel.text = getStringResource(2131951714, activity)
            } else {
                b.firstIcon.setImageDrawable(simIcon)
                b.secondIcon.setImageDrawable(simBadge)
                b.firstLabel.text = getStringResource(2131951714, activity)
                b.secondLabel.text = getStringResource(2131951717, activity)
            }
        }
    }

    /**
     * Each payload is cast to String, so any other payload type throws ClassCastException. Tags
     * match ignoring case and unknown tags are skipped, so a non-empty list never leads to a full
     * bind. Only an empty list runs the full onBindViewHolder.
     */
    override fun onBindViewHolder(holder: CallButtonViewHolder, position: Int, payloads: MutableList<Any>) {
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

    /**
     * Inflates the item layout without attaching it, then resolves every required child in a fixed
     * order before the binding is built.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CallButtonViewHolder {
        val view = LayoutInflaterHelper.inflate(parent, 2131558499, parent, false)
        // Id reported when a required child view is missing
        var missingId = 2131361951
        val firstIcon = ViewFinder.findChildViewById(view, 2131361951) as AppCompatImageView?
        if (firstIcon != null) {
            missingId = 2131361953
            val secondIcon = ViewFinder.findChildViewById(view, 2131361953) as AppCompatImageView?
            if (secondIcon != null) {
                missingId = 2131361957
                // This lookup, like those for 2131361958, 2131362177 and 2131362272, only checks
                // that the view exists; its result is not kept in the binding.
                if ((ViewFinder.findChildViewById(view, 2131361957) as SlideToActionView?) != null) {
                    missingId = 2131361958
                    if ((ViewFinder.findChildViewById(view, 2131361958) as MaterialTextView?) != null) {
                        missingId = 2131362154
                        val pairGroup = ViewFinder.findChildViewById(view, 2131362154) as Group?
                        if (pairGroup != null) {
                            missingId = 2131362169
                            val singleGroup = ViewFinder.findChildViewById(view, 2131362169) as Group?
                            if (singleGroup != null) {
                                missingId = 2131362177
                                if ((ViewFinder.findChildViewById(view, 2131362177) as Guideline?) != null) {
                                    missingId = 2131362221
                                    val customImage = ViewFinder.findChildViewById(view, 2131362221) as SimpleDraweeView?
                                    if (customImage != null) {
                                        missingId = 2131362226
                                        val selectedIcon = ViewFinder.findChildViewById(view, 2131362226) as AppCompatImageView?
                                        if (selectedIcon != null) {
                                            missingId = 2131362243
                                            val colorImage = ViewFinder.findChildViewById(view, 2131362243) as AppCompatImageView?
                                            if (colorImage != null) {
                                                missingId = 2131362248
                                                val lockIcon = ViewFinder.findChildViewById(view, 2131362248) as AppCompatImageView?
                                                if (lockIcon != null) {
                                                    missingId = 2131362272
                                                    if ((ViewFinder.findChildViewById(view, 2131362272) as AppCompatImageView?) != null) {
                                                        // The root must itself be a MaterialCardView;
                                                        // otherwise this cast throws ClassCastException
                                                        // rather than the NullPointerException below.
                                                        val card = view as MaterialCardView
                                                        missingId = 2131362723
                                                        val firstLabel = ViewFinder.findChildViewById(view, 2131362723) as MaterialTextView?
                                                        if (firstLabel != null) {
                                                            missingId = 2131362724
                                                            val secondLabel = ViewFinder.findChildViewById(view, 2131362724) as MaterialTextView?
                                                            if (secondLabel != null) {
                                                                // The same card view is passed in two slots of the
                                                                // binding.
                                                                val binding = CallButtonBinding(
                                                                    card, firstIcon, secondIcon, pairGroup, singleGroup,
                                                                    customImage, selectedIcon, colorImage, lockIcon, card,
                                                                    firstLabel, secondLabel
                                                                )
                                                                return CallButtonViewHolder(binding)
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns missingId into its
        // resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
