/*
 * Reads the recent calls on the caller's dispatcher, then switches to the main thread to hand the
 * list to LastCallUiUpdater, which sets views.
 */
package suppliers

import app.phonecalls.dialer.contacts.callback.activities.CallbackActivity
import app.dialer.util.getRecentCalls
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import models.RecentCall

class LastCallDataLoader(val activity: CallbackActivity) {
    suspend fun loadLastCallData() {
        val list: ArrayList<RecentCall> = activity.getRecentCalls()
        withContext(Dispatchers.Main) {
            LastCallUiUpdater(list, activity).run()
        }
    }
}
