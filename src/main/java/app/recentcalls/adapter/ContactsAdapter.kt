/*
 * Lists UserContacts by name and implements SectionIndexer over their first letters. getSections
 * scans the list and records each distinct uppercased first letter, plus the index where it first
 * appears, in sectionStarts; the two position lookups then read those indexes. updateContacts
 * diffs the current and new lists, swaps the list in, then dispatches the changes. Each row's name
 * text carries a ContactItemClickListener.
 */
package app.recentcalls.adapter

import android.view.ViewGroup
import android.widget.SectionIndexer
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.divider.MaterialDivider
import app.ui.binding.WorkSpecDependencyDao
import inflater.LayoutInflaterHelper
import models.UserContact
import ui.ContactItemClickListener
import java.util.Locale

class ContactsAdapter(
    var userContacts: ArrayList<UserContact>, val onContactClick: (UserContact) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SectionIndexer {

    /**
     * Built only by getSections and null until then, so getPositionForSection throws if it is
     * called first.
     */
    var sectionStarts: ArrayList<Int>? = null

    override fun getItemCount(): Int = userContacts.size // Return size of the list directly

    override fun getSections(): Array<Any> {
        val sectionsList = ArrayList<Any>(26)
        sectionStarts = ArrayList<Int>(26)
        var sectionStart = 0
        for (contact in userContacts) {
            // Locale.ROOT uppercasing merges "a" and "A" into one section on any device locale. A
            // letter that reappears after another letter does not start a new section, so only its
            // first run gets a start index.
            val sectionName = contact.firstLetter.uppercase(Locale.ROOT)
            if (!sectionsList.contains(sectionName)) {
                sectionsList.add(sectionName)
                sectionStarts!!.add(sectionStart)
            }
            sectionStart++
        }
        return sectionsList.toTypedArray()
    }

    override fun getPositionForSection(sectionIndex: Int): Int = sectionStarts?.get(sectionIndex)!!

    override fun getSectionForPosition(position: Int): Int {
        // sections calls getSections, which rebuilds sectionStarts before the scan. With letters
        // A, A, B, C the starts are [0, 2, 3]. Position 1 first falls below a start at i=1 (below
        // 2) and returns 0. Position 3 never falls below any start and returns the last index, 2.
        // An empty list returns -1.
        for (i in sections.indices) {
            if (position < sectionStarts!![i]) {
                return i - 1
            }
        }
        return sections.size - 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflaterHelper.inflate(parent, 2131558507, parent, false)
        // Id reported when a required child view is missing
        var missingId = 2131362743
        val nameText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362743)
        if (nameText != null) {
            missingId = 2131362808
            if (ViewBindings.findChildViewById<MaterialDivider>(view, 2131362808) != null) {
                val layout = view as ConstraintLayout
                return ContactViewHolder(WorkSpecDependencyDao(layout, nameText))
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as ContactViewHolder).binding
        val contact = userContacts[position]
        (binding.stackTraceTrimmer as AppCompatTextView).text = contact.name

        (binding.stackTraceTrimmer as AppCompatTextView).setOnClickListener(
            ContactItemClickListener(
                this, contact, 1
            )
        )
    }

    fun updateContacts(newContacts: ArrayList<UserContact>) {
        val diffCallback = ContactsDiffCallback(userContacts, newContacts)
        // Calculated while userContacts still holds the old list, so the result maps old positions
        // to new ones; rows rebound during the dispatch below then read newContacts.
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        // Swap in the new list, then dispatch the computed changes
        userContacts = newContacts
        diffResult.dispatchUpdatesTo(this)
    }

    class ContactsDiffCallback(
        val oldContacts: ArrayList<UserContact>, val newContacts: ArrayList<UserContact>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldContacts.size

        override fun getNewListSize(): Int = newContacts.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Matching ids mark the same contact even after a move. areContentsTheSame then uses
            // UserContact equality to decide whether the row needs rebinding.
            return oldContacts[oldItemPosition].id == newContacts[newItemPosition].id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldContacts[oldItemPosition] == newContacts[newItemPosition]
        }
    }

    class ContactViewHolder(val binding: WorkSpecDependencyDao) :
        RecyclerView.ViewHolder(binding.database as ConstraintLayout)
}
