/*
 * Reads the contact's note from the Data table, filtered by the Note MIME type, and stores it on
 * the contact. Then, on Dispatchers.Main, it shows the note in the notes holder, but only when the
 * note is non-empty.
 */
package app.contacts.loaders

import android.provider.ContactsContract.CommonDataKinds
import android.provider.ContactsContract.Data
import app.dialer.util.getStringOrNull
import app.dialer.util.setVisibleOrInvisible
import app.phonecalls.dialer.contacts.activities.ContactDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

suspend fun ContactDetailActivity.getContactNote() = coroutineScope {
    val contact = userContact
    var note = ""

    val selectionArgs = arrayOf(contact.contactId.toString(), CommonDataKinds.Note.CONTENT_ITEM_TYPE)
    val uri = Data.CONTENT_URI
    val selection = "${Data.CONTACT_ID} = ? AND ${Data.MIMETYPE} = ?"
    try {
        contentResolver.query(uri, null, selection, selectionArgs, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    // Each row overwrites note, so when there are several note rows the last one
                    // read wins. A null NOTE column becomes the empty string.
                    note = cursor.getStringOrNull(CommonDataKinds.Note.NOTE).orEmpty()
                } while (cursor.moveToNext())
            }
        }
    } catch (ignored: Exception) {
    }
    // If the query fails or finds nothing, the contact's note is set to the empty string, and the
    // holder below is left as it was.
    contact.note = note

    withContext(Dispatchers.Main) {
        if (userContact.note.isNotEmpty()) {
            binding.notesHolder.setVisibleOrInvisible(true)
            binding.contactNote.apply {
                text = userContact.note
            }
        }
    }
}
