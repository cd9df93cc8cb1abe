/*
 * Queries the contacts provider for every email row of the detail screen's contact. Each row
 * becomes a PhoneHolder with a localized type label, and the rows are appended to the contact's
 * email list. The function then switches to Dispatchers.Main to update the call buttons and bind
 * the emails to a RecyclerView. The query runs in the caller's coroutine context, and only the
 * view work is moved to the main dispatcher.
 */
package app.contacts.loaders

import android.provider.ContactsContract.CommonDataKinds
import android.provider.ContactsContract.Data
import androidx.recyclerview.widget.LinearLayoutManager
import app.contacts.adapters.UserEmailsAdapter
import contacts.fragments.ContactOperationHandler
import models.PhoneHolder
import app.dialer.util.getStringOrNull
import app.dialer.util.setVisibleOrGone
import app.dialer.util.setVisibleOrInvisible
import app.phonecalls.dialer.contacts.activities.ContactDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

suspend fun ContactDetailActivity.getContactEmail() = coroutineScope {
    val contact = userContact
    val emails = mutableListOf<PhoneHolder>()

    val selectionArgs = arrayOf(contact.contactId.toString())
    val uri = CommonDataKinds.Email.CONTENT_URI
    val selection = "contact_id = ?"
    try {
        // Any exception thrown while querying or reading rows is swallowed by the catch below.
        // Emails added to the local list before the failure are still kept and appended.
        contentResolver.query(uri, null, selection, selectionArgs, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    val id = cursor.getInt(cursor.getColumnIndex(Data.RAW_CONTACT_ID))
                    val email = cursor.getString(cursor.getColumnIndex(CommonDataKinds.Email.ADDRESS))
                    val type = cursor.getInt(cursor.getColumnIndex(CommonDataKinds.Email.TYPE))
                    val isPrimary = cursor.getInt(cursor.getColumnIndex(CommonDataKinds.Email.IS_PRIMARY)) == 1

                    // A missing LABEL defaults to "Custom". getTypeLabel uses that text only for
                    // the custom type, and for any other type it returns the localized name.
                    val text = cursor.getStringOrNull(CommonDataKinds.Email.LABEL) ?: "Custom"
                    val label = CommonDataKinds.Email.getTypeLabel(resources, type, text).toString()

                    emails += PhoneHolder(
                        phoneNum = email!!,
                        id = id,
                        type = label,
                        isPrimary = isPrimary
                    )
                } while (cursor.moveToNext())
            }
        }
    } catch (ignored: Exception) {
    }

    // Appends to whatever the contact already holds. The main-thread block below reads this
    // combined list rather than the local one.
    contact.emails.addAll(emails)
    withContext(Dispatchers.Main) {
        val isEmailEmpty = userContact.emails.isEmpty()
        // The call buttons receive true only when the contact has at least one email after the
        // append.
        updateCallButtons(!isEmailEmpty)

        if (!isEmailEmpty) {
            binding.emailsHolder.setVisibleOrInvisible(true)
            val handler = ContactOperationHandler(this@getContactEmail, 2)
            binding.contactEmails.apply {
                layoutManager = LinearLayoutManager(this@getContactEmail)
                adapter = UserEmailsAdapter(
                    userContact.emails,
                    handler
                )
            }
        } else {
            binding.emailsHolder.setVisibleOrGone(true)
        }
    }
}
