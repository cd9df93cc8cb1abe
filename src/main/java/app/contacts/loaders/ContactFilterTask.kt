package app.contacts.loaders

import app.phonecalls.dialer.contacts.activities.ContactActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.dialer.util.searchContacts
import app.dialer.util.setVisibleOrGone
import app.dialer.util.setVisibleOrInvisible

class ContactFilterTask {

    suspend fun filterContacts(activity: ContactActivity, query: String) {
        // A new list is assigned instead of clearing the old one, which the adapter keeps until
        // updateContacts.
        activity.contacts = ArrayList()
        activity.contacts.addAll(searchContacts(activity = activity, query = query))

        withContext(Dispatchers.Main) {
            if (query.isEmpty()) {
                setVisibleOrInvisible(activity.binding.sideIndex, true)
                // itemDecoration must be set before any filter runs, or the !! here or below
                // throws.
                activity.binding.contactsRecycler.addItemDecoration(activity.itemDecoration!!)
            } else {
                setVisibleOrGone(activity.binding.sideIndex, true)
                activity.binding.contactsRecycler.removeItemDecoration(activity.itemDecoration!!)
            }

            activity.adapter?.updateContacts(activity.contacts)
            activity.binding.contactsRecycler.invalidateItemDecorations()
        }
    }
}
