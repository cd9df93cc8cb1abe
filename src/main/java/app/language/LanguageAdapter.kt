/*
 * Shows languages in a RecyclerView, each row with an icon, a name and a check image chosen only
 * by the item's isSelected flag. A full bind fills every view. A bind whose payloads include an
 * object whose text is "update" redraws only the check image. Row taps go through a
 * CallButtonClickListener built from the holder and this adapter.
 */
package app.language

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.adapters.CallButtonClickListener
import app.phonecalls.dialer.contacts.settings.activities.LanguageActivity
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.imageview.ShapeableImageView
import contacts.fragments.ChoiceCallback

class LanguageAdapter(
    val activity: LanguageActivity,
    val languages: List<AppLanguage>,
    var selectedIndex: Int,
    val onItemClick: ChoiceCallback
) : RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val layoutId = 2131558517
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return LanguageViewHolder(view)
    }

    override fun getItemCount(): Int = languages.size

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        // Reads the item at the holder's adapter position rather than the position argument.
        val language = languages[holder.bindingAdapterPosition]
        holder.iconView.setImageDrawable(ContextCompat.getDrawable(activity, language.iconRes))
        holder.nameView.text = language.name
        // selectedIndex plays no part here; only the item's flag picks the drawable.
        val checkRes = if (language.isSelected) 2131231154 else 2131231226
        holder.checkView.setImageDrawable(ContextCompat.getDrawable(activity, checkRes))
    }

    // An "update" payload refreshes only the check mark
    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int, payloads: MutableList<Any>) {
        // No payloads means a full rebind, as RecyclerView expects for this overload.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            for (payload in payloads) {
                // Payloads are matched by their toString text; any other payload leaves the row
                // untouched.
                if (payload.toString() == "update") {
                    val language = languages[holder.bindingAdapterPosition]
                    val checkRes = if (language.isSelected) {
                        2131231154
                    } else {
                        2131231226
                    }
                    holder.checkView.setImageDrawable(ContextCompat.getDrawable(activity, checkRes))
                }
            }
        }
    }

    /**
     * Inner, so the holder can pass its enclosing adapter to the click listener.
     */
    inner class LanguageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val rootLayout: ConstraintLayout = view.findViewById(2131362348)
        val iconView: ShapeableImageView = view.findViewById(2131362240)
        val nameView: TextView = view.findViewById(2131362743)
        val checkView: ImageView = view.findViewById(2131362226)
        private val divider: MaterialDivider = view.findViewById(2131362090)

        init {
            rootLayout.setOnClickListener(CallButtonClickListener(1, this@LanguageViewHolder, this@LanguageAdapter))
        }
    }
}
