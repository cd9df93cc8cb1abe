package suppliers

import app.phonecalls.dialer.contacts.callback.activities.CallbackActivity
import extensions.getRecentCalls
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import models.RecentCall

class LastCallDataLoader(val activity: CallbackActivity) {
    /**
     * The query runs on the caller's dispatcher. Only the view update moves to Main.
     */
    suspend fun loadLastCallData() {
        val list: ArrayList<RecentCall> = getRecentCalls(3, activity, false)
        withContext(Dispatchers.Main) {
            LastCallUiUpdater(list, activity).run()
        }
    }
}
