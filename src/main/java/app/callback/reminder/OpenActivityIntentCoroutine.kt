/*
 * Starts ContactDetailActivity from the fragment's mContext, passing the recent call and the
 * contact as the extras user_recent_call and user_contact; either extra may be null.
 */
package app.callback.reminder

import android.content.Intent
import app.phonecalls.dialer.contacts.activities.ContactDetailActivity
import models.RecentCall
import models.UserContact

class OpenActivityIntentCoroutine(
    private val fragment: CallbackListFragment,
    private val recentCall: RecentCall?,
    private val contact: UserContact?
) {
    fun run() {
        val activity = fragment.mContext
        val activityIntent = Intent(activity, ContactDetailActivity::class.java)
            .putExtra("user_recent_call", recentCall)
            .putExtra("user_contact", contact)
        activity.startActivity(activityIntent)
    }
}
