package search

import app.contacts.loaders.ContactFilterTask
import app.phonecalls.dialer.contacts.activities.ContactActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The contact picker's delayed search: filters the list by [query] off the main thread. */
class ContactSearchRunnable(val activity: ContactActivity, val query: CharSequence) : Runnable {
    override fun run() {
        CoroutineScope(Dispatchers.IO).launch {
            ContactFilterTask().filterContacts(activity, query.toString())
        }
    }
}
