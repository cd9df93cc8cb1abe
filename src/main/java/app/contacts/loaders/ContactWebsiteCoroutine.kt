/*
 * Reads the website rows for the current contact from the contacts Data table, appends them to
 * userContact.websites, and then on the main thread hides the websites section or lists them with
 * a click listener. Each row becomes a UserWebsite of the row's raw contact id, its DATA text and
 * a label.
 */
package app.contacts.loaders

import android.provider.ContactsContract
import androidx.recyclerview.widget.LinearLayoutManager
import app.contacts.adapters.UserWebsitesAdapter
import models.UserWebsite
import app.dialer.util.beGoneIf
import app.dialer.util.getStringOrNull
import app.phonecalls.dialer.contacts.activities.ContactDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ContactDetailActivity.getContactWebsite() {
    val contact = userContact
    val contactId = contact.contactId
    //GET READY
    val websites = mutableListOf<UserWebsite>()
    // The two values fill the two ? placeholders of the selection in order: the contact id, then
    // the website MIME type.
    val query = arrayOf(contactId.toString(), "vnd.android.cursor.item/website")
    val projection = null
    val selection = "contact_id = ? AND mimetype = ?"
    val selectionArgs = query
    val sortOrder = null
    try {
        val contentUri = ContactsContract.Data.CONTENT_URI
        contentResolver.query(contentUri, projection, selection, selectionArgs, sortOrder)?.use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    val nameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Website.RAW_CONTACT_ID)
                    // This holds the row's raw contact id, which becomes the first value of the
                    // UserWebsite.
                    val phoneNameId = cursor.getInt(nameIndex)

                    val phoneIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Website.DATA)
                    val phone = cursor.getString(phoneIndex)
                    val phoneNumber = phone

                    // Known website types map to fixed English labels; any other type, including
                    // custom, uses the row's LABEL, or "Custom" when LABEL is null.
                    val phoneLabel =
                        when (cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Website.TYPE))) {
                            ContactsContract.CommonDataKinds.Website.TYPE_BLOG -> "Blog"
                            ContactsContract.CommonDataKinds.Website.TYPE_FTP -> "FTP"
                            ContactsContract.CommonDataKinds.Website.TYPE_HOMEPAGE -> "Home page"
                            ContactsContract.CommonDataKinds.Website.TYPE_HOME -> "Home"
                            ContactsContract.CommonDataKinds.Website.TYPE_PROFILE -> "Profile"
                            ContactsContract.CommonDataKinds.Website.TYPE_WORK -> "Work"
                            else -> cursor.getStringOrNull(ContactsContract.CommonDataKinds.Website.LABEL) ?: "Custom"
                        }
                    val phoneTypeLabel = phoneLabel
                    // A null DATA value makes !! throw, so the catch below ends the loop: that row
                    // and every later row are dropped, while rows read before it stay.
                    websites.add(UserWebsite(phoneNameId, phoneNumber!!, phoneTypeLabel))
                } while (cursor.moveToNext())
            }
        }
    } catch (e: Exception) {
        // A failed query keeps the websites read so far
    }
    // addAll appends to whatever the contact's list already holds; the rows are not merged with
    // earlier entries.
    contact.websites.addAll(websites)
    //UPDATE IF NEED
    withContext(Dispatchers.Main) {
        // The section is hidden when the list is empty, and the adapter is only built when there
        // is something to show.
        binding.websitesLayout.beGoneIf(userContact.websites.isEmpty())
        if(userContact.websites.isNotEmpty()) {
            // The adapter gets a WebsiteClickListener built with this activity.
            val normAdapter = UserWebsitesAdapter(userContact.websites, WebsiteClickListener(this@getContactWebsite))
            binding.websitesRecycler.layoutManager = LinearLayoutManager(this@getContactWebsite)
            binding.websitesRecycler.adapter = normAdapter
        }
    }
}
