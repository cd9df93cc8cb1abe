/*
 * Reads the relation rows for the current contact from the contacts Data table, appends them to
 * userContact.relations, and then on the main thread hides the relations section or lists them.
 * Each row becomes a UserRelation of the row's raw contact id, its DATA text and a readable type
 * label.
 */
package app.contacts.loaders

import android.provider.ContactsContract
import androidx.recyclerview.widget.LinearLayoutManager
import app.contacts.adapters.UserRelationsAdapter
import models.UserRelation
import app.dialer.util.beGoneIf
import app.dialer.util.getStringOrNull
import app.phonecalls.dialer.contacts.activities.ContactDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ContactDetailActivity.getContactRelation() {
    val contact = userContact
    val contactId = contact.contactId
    //GET READY
    val relations = mutableListOf<UserRelation>()
    // The two values fill the two ? placeholders of the selection in order: the contact id, then
    // the relation MIME type.
    val query = arrayOf(contactId.toString(), "vnd.android.cursor.item/relation")
    val projection = null
    val selection = "contact_id = ? AND mimetype = ?"
    val selectionArgs = query
    val sortOrder = null
    // Any exception ends reading, but rows added before it stay. A row with a null DATA value is
    // skipped.
    try {
        val contentUri = ContactsContract.Data.CONTENT_URI
        contentResolver.query(contentUri, projection, selection, selectionArgs, sortOrder)?.use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    val nameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Relation.RAW_CONTACT_ID)
                    // This holds the row's raw contact id, which becomes the first value of the
                    // UserRelation.
                    val phoneNameId = cursor.getInt(nameIndex)

                    val phoneIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Relation.DATA)
                    val phone = cursor.getString(phoneIndex)
                    val phoneNumber = phone ?: continue

                    val type = cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Relation.TYPE))
                    // A missing LABEL becomes "Custom"; getTypeLabel uses this label only for the
                    // custom type and gives the built-in text for the other types.
                    val phoneLabel = cursor.getStringOrNull(ContactsContract.CommonDataKinds.Relation.LABEL) ?: "Custom"
                    val phoneTypeLabel = ContactsContract.CommonDataKinds.Relation.getTypeLabel(resources, type, phoneLabel).toString()
                    relations.add(UserRelation(phoneNameId, phoneNumber, phoneTypeLabel))
                } while (cursor.moveToNext())
            }
        }
    } catch (e: Exception) {
        // A failed query keeps the relations read so far
    }
    // addAll appends to whatever the contact's list already holds; the rows are not merged with
    // earlier entries.
    contact.relations.addAll(relations)
    //UPDATE IF NEED
    withContext(Dispatchers.Main) {
        // The section is hidden when the list is empty, and the adapter is only set up when there
        // is something to show.
        binding.relationsLayout.beGoneIf(userContact.relations.isEmpty())
        if(userContact.relations.isNotEmpty()) {
            binding.relationsRecycler.layoutManager = LinearLayoutManager(this@getContactRelation)
            binding.relationsRecycler.adapter = UserRelationsAdapter(userContact.relations)
        }
    }
}
