/*
 * Looks up the saved contact behind a phone number and, when one is found, stores that contact's
 * details in the activity's items.
 */
package suppliers

import app.phonecalls.dialer.contacts.callback.activities.CallbackActivity
import app.dialer.util.findContactByLookupKey
import app.dialer.util.getContactUserDetails
import app.dialer.util.lookupContactInfo
import models.UserContact

class ContactDetailsFetcher(val activity: CallbackActivity, val contactNumber: String) {
    fun run() {
        // This takes two steps: the number is resolved to a lookup key, and that key to a contact.
        // A null contact leaves items unchanged.
        val contact: UserContact? =
            activity.findContactByLookupKey(activity.lookupContactInfo(contactNumber).lookupKey)
        if (contact != null) {
            activity.items = getContactUserDetails(contact.id, activity)
        }
    }

}
