/*
 * Replaces the activity's contacts with the search result for a query and hands them to the
 * adapter on the main thread. The side bar and the item decoration are handled differently when
 * the query is empty than when it has text.
 */
package app.contacts.loaders

import app.phonecalls.dialer.contacts.activities.ContactActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.dialer.util.searchContacts
import app.dialer.util.setVisibleOrGone
import app.dialer.util.setVisibleOrInvisible

class ContactFilterTask {

    suspend fun filterContacts(activity: ContactActivity, query: String) {
        activity.contacts = ArrayList()
        activity.contacts.addAll(activity.searchContacts(query))

        withContext(Dispatchers.Main) {
            if (query.isEmpty()) {
                setVisibleOrInvisible(activity.binding.sideBar, true)
                activity.binding.recyclerView.addItemDecoration(activity.itemDecoration!!)
            } else {
                setVisibleOrGone(activity.binding.sideBar, true)
                activity.binding.recyclerView.removeItemDecoration(activity.itemDecoration!!)
            }

            activity.adapter?.updateContacts(activity.contacts)
            // Makes the RecyclerView recompute decoration offsets after one was added or removed.
            activity.binding.recyclerView.invalidateItemDecorations()
        }
    }
}
