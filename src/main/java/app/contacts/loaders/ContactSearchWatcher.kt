/*
 * Watches the contact search field: each text change toggles the clear button and queues a
 * ContactSearchRunnable for that text.
 */
package app.contacts.loaders

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import app.phonecalls.dialer.contacts.activities.ContactActivity
import search.ContactSearchRunnable
import app.dialer.util.setVisibleOrGone

class ContactSearchWatcher(val activity: ContactActivity) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        val searchText = charSequence ?: ""
        setVisibleOrGone(activity.binding.clearSearch, searchText.isEmpty())

        val runnable = ContactSearchRunnable(activity, searchText)
        // Posted 50 ms later on the main looper; earlier posts are not cancelled, so every change
        // runs its own search, in order.
        Handler(Looper.getMainLooper()).postDelayed(runnable, 50)
    }

    override fun afterTextChanged(editable: Editable?) {}
}
