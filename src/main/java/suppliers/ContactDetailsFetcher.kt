package suppliers

import app.phonecalls.dialer.contacts.callback.activities.CallbackActivity
import extensions.fetchContactInfo
import extensions.getContactByNumber
import models.Contact

/**
 * Looks up the contact for one number and stores its details on the activity.
 */
class ContactDetailsFetcher(val activity: CallbackActivity, val contactNumber: String) {
    fun run() {
        val contact: Contact? =
            getContactByNumber(activity, contactNumber)
        // When no contact matches, activity.items keeps its previous value.
        if (contact != null) {
            activity.items = fetchContactInfo(contact.contactId, activity)
        }
    }

}
