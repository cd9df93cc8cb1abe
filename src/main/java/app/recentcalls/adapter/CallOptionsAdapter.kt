/*
 * Adapts a list of AudioRoute options into clickable rows for CallScreenActivity.
 * onCreateViewHolder inflates the row layout and wraps it in a binding only when both the image
 * and text children exist, and otherwise throws. onBindViewHolder tints the option's icon and its
 * title text with one of two colors, picked by isSelected, then installs a StringClickHandler that
 * carries the adapter and the option. options is a var read on every bind, so replacing it needs a
 * matching notify call before the rows show the change.
 */
package app.recentcalls.adapter

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.phonecalls.dialer.contacts.activities.CallScreenActivity
import app.contacts.loaders.UiActionHandler
import com.google.android.material.textview.MaterialTextView
import app.ui.binding.ViewCacheBinding as CellRecentCallOptionBinding
import inflater.LayoutInflaterHelper
import app.contacts.adapters.StringClickHandler
import models.AudioRoute
import app.dialer.util.getColorCompat
import app.dialer.util.getStringResource

class CallOptionsAdapter(
    val activity: CallScreenActivity,
    var options: List<AudioRoute>,
    @JvmField
    val callback: UiActionHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int = options.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as OptionViewHolder).binding
        val option = options[position]
        val color = if (option.isSelected) {
            getColorCompat(2131099707, activity)
        } else {
            getColorCompat(2131100492, activity)
        }

        // The drawable is asserted non-null, so an iconRes that resolves to nothing throws here.
        // The tint is applied to this drawable before it is set on the image view below.
        val icon = ContextCompat.getDrawable(activity, option.iconRes)!!
        DrawableCompat.setTint(icon, color)

        (binding.stateCache as MaterialTextView).setTextColor(color)
        (binding.stateCache as MaterialTextView).text = getStringResource(option.titleRes, activity)
        (binding.tagCache as AppCompatImageView).setImageDrawable(icon)
        (binding.sparseViewCache as ConstraintLayout).setOnClickListener(StringClickHandler(this, option, 1))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflaterHelper.inflate(parent, 2131558497, parent, false)
        // Id reported when a required child view is missing
        var missingId = 2131362244
        val icon = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362244)
        if (icon != null) {
            val layout = view as ConstraintLayout
            val title = ViewBindings.findChildViewById<MaterialTextView>(view, 2131362743)
            if (title != null) {
                // The inflated root fills two of the binding's slots, alongside the icon and the
                // title.
                return OptionViewHolder(CellRecentCallOptionBinding(layout, icon, layout, title))
            }
            missingId = 2131362743
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    class OptionViewHolder(
        val binding: CellRecentCallOptionBinding
    ) : RecyclerView.ViewHolder(binding.dependencyCache as ConstraintLayout)
}
