/*
 * Shows ContactDetail entries as rows whose text is the detail's label, stripped to ASCII letters
 * and whitespace. Inflation checks for a divider, an image and a text child in that order, and
 * throws naming the first one that is absent. The image is only checked and is not kept in the
 * binding. Each bind sets a ContactDetailClickListener on the content layout and passes whether
 * the row is last to the divider's visibility helper.
 */
package app.recentcalls.adapter

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.textview.MaterialTextView
import app.ui.binding.DividerRowBinding
import suppliers.UserDetailHandler
import inflater.LayoutInflaterHelper
import models.ContactDetail
import app.dialer.util.setVisibleOrGone
import java.util.regex.Pattern

class ContactDetailsAdapter(
    val contactDetails: ArrayList<ContactDetail>,
    val listener: UserDetailHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int = contactDetails.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as DetailViewHolder).binding
        val contactDetail = contactDetails[position]
        // Keep only letters and whitespace
        val pattern = Pattern.compile("[^A-Za-z\\s]")
        // Digits, punctuation and non-ASCII letters are dropped too: a label of "Mobile (2)"
        // becomes "Mobile " with its trailing space kept.
        binding.valueText.text = pattern.matcher(contactDetail.label).replaceAll("")

        binding.contentLayout.setOnClickListener(ContactDetailClickListener(this, contactDetail))

        // Only the final position passes true; with three details, that is position 2.
        binding.divider.setVisibleOrGone(position == contactDetails.size - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflaterHelper.inflate(parent, 2131558513, parent, false)
        // Id reported when a required child view is missing
        var missingId = 2131362090
        val divider = ViewBindings.findChildViewById<MaterialDivider>(view, 2131362090)
        if (divider != null) {
            // missingId is advanced before each lookup, so the message names the view that
            // actually failed.
            missingId = 2131362244
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362244) != null) {
                val layout = view as ConstraintLayout
                val label = ViewBindings.findChildViewById<MaterialTextView>(view, 2131362743)
                if (label != null) {
                    return DetailViewHolder(DividerRowBinding(layout, divider, layout, label))
                }
                missingId = 2131362743
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    class DetailViewHolder(val binding: DividerRowBinding) : RecyclerView.ViewHolder(binding.rootLayout)
}
