/*
 * Loads the detail screen contact's event rows, such as birthdays or anniversaries, from the
 * ContactsContract Data table. It builds one UserEvent per dated row, with a localized type label,
 * and appends the events to the contact. It then sets the events holder's visibility and binds a
 * RecyclerView on Dispatchers.Main.
 */
package app.contacts.loaders

import android.provider.ContactsContract.CommonDataKinds
import android.provider.ContactsContract.Data
import androidx.recyclerview.widget.LinearLayoutManager
import app.contacts.adapters.UserEventsAdapter
import models.UserEvent
import app.dialer.util.getStringOrNull
import app.dialer.util.setVisibleOrGone
import app.phonecalls.dialer.contacts.activities.ContactDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

suspend fun ContactDetailActivity.getContactEvent() = coroutineScope {
    val contact = userContact
    val events = mutableListOf<UserEvent>()

    val selectionArgs = arrayOf(contact.contactId.toString(), CommonDataKinds.Event.CONTENT_ITEM_TYPE)
    val uri = Data.CONTENT_URI
    // Filtering on both the contact id and the Event MIME type keeps the contact's other Data
    // kinds, such as phones or notes, out of the cursor.
    val selection = "${Data.CONTACT_ID} = ? AND ${Data.MIMETYPE} = ?"
    try {
        // A failure in the query or while reading rows is swallowed. Events collected up to that
        // point are still appended.
        contentResolver.query(uri, null, selection, selectionArgs, null)
            ?.use { cursor ->
                if (cursor.moveToFirst()) {
                    do {
                        val date = cursor.getStringOrNull(Data.DATA1)
                        // Rows with no DATA1 start date are skipped rather than turned into an
                        // event.
                        if (date != null) {
                            val id =
                                cursor.getInt(cursor.getColumnIndex(Data.RAW_CONTACT_ID))
                            // For Event rows, DATA3 holds the custom label and DATA2 the type
                            // code. A missing label falls back to "Custom", which getTypeLabel
                            // shows only for the custom type.
                            val text = cursor.getStringOrNull(Data.DATA3) ?: "Custom"
                            val type = cursor.getInt(cursor.getColumnIndex(Data.DATA2))
                            val label =
                                CommonDataKinds.Event.getTypeLabel(resources, type, text).toString()
                            events += UserEvent(id = id, date = date, type = label)
                        }
                    } while (cursor.moveToNext())
                }
            }
    } catch (ignored: Exception) {
    }
    contact.events.addAll(events)

    withContext(Dispatchers.Main) {
        val isEventEmpty = userContact.events.isEmpty()
        binding.eventsHolder.setVisibleOrGone(isEventEmpty)

        if (!isEventEmpty) {
            binding.contactEvents.apply {
                layoutManager = LinearLayoutManager(this@getContactEvent)
                adapter = UserEventsAdapter(userContact.events)
            }
        }
    }
}
