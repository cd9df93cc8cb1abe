package contacts.fragments

import app.dialer.models.UserContact
import app.dialer.util.getStringResource
import app.dialer.util.hideInvisible
import app.dialer.util.searchContacts
import app.dialer.util.setVisibleOrInvisible
import app.phonecalls.dialer.contacts.R
import androidx.core.content.ContextCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.ArrayList

/**
 * Replaces list with a fresh one on each call. The search runs on the caller's dispatcher; only
 * the view updates switch to Main.
 */
suspend fun KeypadFragment.findNumber() {
    list = ArrayList<UserContact>()
    list!!.addAll(
        mContext.searchContacts(
            binding!!.numberInput.text.toString()
        )
    )
    withContext(Dispatchers.Main) {
        if (list!!.isEmpty()) {
            binding!!.actionText.text = getStringResource(R.string.create_new_contact, mContext)
            // The tag records which state the action text is in, "insert" here or "none" for a
            // match.
            binding!!.actionText.tag = "insert"
            binding!!.actionText.setTextColor(
                ContextCompat.getColor(
                    mContext, R.color.flash_green
                )
            )
            // Invisible rather than gone, so the row keeps its layout space.
            binding!!.summaryText.hideInvisible()
        } else {
            if (list!!.size > 1) {
                // With 3 matches, the first name is shown and the summary counts 2 others.
                binding!!.summaryText.text = String.format(
                    getStringResource(
                        R.string.other_name, mContext
                    ), list!!.size - 1
                )
                binding!!.summaryText.setVisibleOrInvisible(true)
            } else {
                binding!!.summaryText.hideInvisible()
            }
            val name = list!![0]
            binding!!.actionText.text = name.nameText
            binding!!.actionText.tag = "none"
            binding!!.actionText.setTextColor(
                ContextCompat.getColor(
                    mContext, R.color.white
                )
            )
        }
        binding!!.actionText.setVisibleOrInvisible(true)
    }
}
