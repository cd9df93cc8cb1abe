package ui

import android.view.View
import app.recentcalls.adapter.ContactsAdapter
import models.UserContact

/** A contact row's click: hands the contact to the adapter's callback ([kind] 1, the only one used). */
class ContactItemClickListener(val adapter: ContactsAdapter, val contact: UserContact, val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        adapter.onContactClick(contact)
    }
}
