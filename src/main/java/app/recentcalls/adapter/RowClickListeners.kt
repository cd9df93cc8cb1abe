package app.recentcalls.adapter

import android.view.View
import models.RecentCall
import models.UserContact

// Row click listeners of the recents and favorites adapters: each hands its row's item to one of
// the adapter's callbacks.

/** Recents plain row: calls the number, unless the list is in selection mode. */
class SwipeClickListener(val adapter: RecentCallsAdapter, val call: RecentCall) : View.OnClickListener {
    override fun onClick(v: View) {
        if (!adapter.selectionMode) adapter.onCallClick(call)
    }
}

/** Recents swipe row, the revealed action. */
class DetailClickListener(val adapter: RecentCallsAdapter, val call: RecentCall) : View.OnClickListener {
    override fun onClick(v: View) = adapter.onDetailsClick(call)
}

/** Favorites row, the call button. */
class CallSwipeClickListener(val adapter: SwipeContactsAdapter, val contact: UserContact) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.callListener.invoke(contact)
    }
}

/** Favorites row, the row itself (opens the details). */
class MessageSwipeClickListener(val adapter: SwipeContactsAdapter, val contact: UserContact) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.messageListener.invoke(contact)
    }
}

/** Favorites row, the revealed action (unstars). */
class DetailsSwipeClickListener(val adapter: SwipeContactsAdapter, val contact: UserContact) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.detailsListener.invoke(contact)
    }
}

/** A contact-detail row (the after-call screen's social rows): hands the detail to the listener. */
class ContactDetailClickListener(val adapter: ContactDetailsAdapter, val detail: models.ContactDetail) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.listener.invoke(detail)
    }
}
