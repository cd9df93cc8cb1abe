/*
 * Looks up a contact for the phone number, if one is given. Then, on the main thread, it asks
 * InterstitialAdManager to show an ad, passing a RecentCallDetailLauncher that carries the call
 * and the contact found.
 */
package contacts.fragments

import app.ads.InterstitialAdManager
import models.RecentCall
import models.UserContact
import app.dialer.util.findContactByLookupKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutine for opening recent call activity
 */
class OpenActivityCoroutine(
    private val phoneNumber: String?,
    private val fragment: RecentFragment,
    private val call: RecentCall
) {

    suspend fun invoke() {
        var userContact: UserContact? = null

        // With a null number the lookup is skipped and the launcher gets a null contact.
        if (phoneNumber != null) {
            val contactService =
                fragment.mContext.findContactByLookupKey(phoneNumber)
            userContact = contactService
        }

        withContext(Dispatchers.Main) {
            InterstitialAdManager.showAd(
                fragment.mContext,
                fragment.requireActivity(),
                RecentCallDetailLauncher(fragment, call, userContact)
            )
        }
    }
}
