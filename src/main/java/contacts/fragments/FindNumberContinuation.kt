/*
 * Looks up contacts matching the number typed on the keypad and stores them in the fragment's
 * list. It then updates the two hint views on the main thread. With no match, the first hint
 * offers to create a contact; otherwise it shows the first match's name, and the second hint
 * counts the remaining matches.
 */
package contacts.fragments

import models.UserContact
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
 * The search runs on the caller's dispatcher, before the switch to Main, so callers should invoke
 * this from a background coroutine.
 */
suspend fun KeypadFragment.findNumber() {
    list = ArrayList<UserContact>()
    list!!.addAll(
        mContext.searchContacts(
            binding!!.numberDisplay.text.toString()
        )
    )
    withContext(Dispatchers.Main) {
        if (list!!.isEmpty()) {
            binding!!.hintOne.text = getStringResource(R.string.create_new_contact, mContext)
            // The tag marks which state the first hint is in, "insert" here versus "none" for a
            // matched name.
            binding!!.hintOne.tag = "insert"
            binding!!.hintOne.setTextColor(
                ContextCompat.getColor(
                    mContext, R.color.flash_green
                )
            )
            binding!!.hintTwo.hideInvisible()
        } else {
            if (list!!.size > 1) {
                // The count excludes the contact already shown; for example, 3 matches give 2
                // "other" names.
                binding!!.hintTwo.text = String.format(
                    getStringResource(
                        R.string.other_name, mContext
                    ), list!!.size - 1
                )
                binding!!.hintTwo.setVisibleOrInvisible(true)
            } else {
                binding!!.hintTwo.hideInvisible()
            }
            val name = list!![0]
            binding!!.hintOne.text = name.displayName
            binding!!.hintOne.tag = "none"
            binding!!.hintOne.setTextColor(
                ContextCompat.getColor(
                    mContext, R.color.white
                )
            )
        }
        binding!!.hintOne.setVisibleOrInvisible(true)
    }
}
