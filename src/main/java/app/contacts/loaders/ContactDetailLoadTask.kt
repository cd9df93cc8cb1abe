/*
 * Loads the detail rows of the activity's contact and shows them in its details list. Rows are
 * fetched and appended on the calling dispatcher, then the main-thread block logs them as JSON,
 * sets the layout's visibility from whether any exist, and attaches an adapter.
 */
package app.contacts.loaders

import app.contacts.adapters.UserDetailsAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.phonecalls.dialer.contacts.activities.ContactDetailActivity
import com.google.gson.Gson
import contacts.fragments.ContactActionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.dialer.util.assertMessage
import app.dialer.util.getContactUserDetails
import app.dialer.util.setVisibleOrGone

class ContactDetailLoadTask {

    suspend fun getContactDetail(activity: ContactDetailActivity) {
        val userContact = activity.userContact

        val userDetails =
            getContactUserDetails(contactId = userContact.id, context = activity)
        // Appends to the existing list, so a second call adds the same rows again.
        userContact.details.addAll(userDetails)

        withContext(Dispatchers.Main) {

            val gson = Gson()
            assertMessage("getContactDetail: " + gson.toJson(activity.userContact.details))

            val empty = activity.userContact.details.isEmpty()
            setVisibleOrGone(activity.binding.detailsLayout, empty)

            // With no rows no adapter is set, leaving the recycler as it was.
            if (!empty) {
                val actionHandler = ContactActionHandler(activity, 3)
                val adapter =
                    UserDetailsAdapter(activity.userContact.details, actionHandler)
                activity.binding.detailsRecycler.layoutManager =
                    LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                activity.binding.detailsRecycler.setAdapter(adapter)
            }
        }
    }
}
