/*
 * Looks up a contact for phoneNumber via findContactByLookupKey on the caller's dispatcher,
 * skipping the lookup when phoneNumber is null. It then opens the contact detail screen on the
 * main thread through OpenActivityIntentCoroutine.
 */
package app.callback.reminder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import models.RecentCall
import models.UserContact
import app.dialer.util.findContactByLookupKey

class OpenActivityCoroutine(
    private val phoneNumber: String?,
    private val fragment: CallbackListFragment,
    private val recentCall: RecentCall?
) {
    suspend fun run() {
        val contact: UserContact? =
            if (phoneNumber == null) null else fragment.mContext.findContactByLookupKey(phoneNumber)
        withContext(Dispatchers.Main) {
            OpenActivityIntentCoroutine(fragment, recentCall, contact).run()
        }
    }
}
