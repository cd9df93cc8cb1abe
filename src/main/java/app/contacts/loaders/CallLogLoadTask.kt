/*
 * Reads the call-log rows grouped under the activity's recent call and shows them in its list. The
 * query runs on the calling coroutine's dispatcher, and the view updates switch to the main thread
 * only once the rows are read.
 */
package app.contacts.loaders

import app.contacts.adapters.CallLogAdapter
import android.provider.CallLog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.phonecalls.dialer.contacts.activities.ContactDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import models.CallLogEntry
import app.dialer.util.formatCallDate

class CallLogLoadTask {

    suspend fun getCallLogs(activity: ContactDetailActivity) {
        val recentCallItem = activity.recentCall!!

        val callLogIds = recentCallItem.ids
        // Adds the entry's own id to its ids list in place, so a second call adds it again; a
        // repeated id inside IN still matches its row only once.
        callLogIds.add(recentCallItem.id)
        // Example: ids [4, 7] plus id 9 give "_id IN (4, 7, 9)", since joinToString separates with
        // ", ".
        val selection = "${CallLog.Calls._ID} IN (${callLogIds.joinToString()})"

        val callLogs = ArrayList<CallLogEntry>()
        val uri = CallLog.Calls.CONTENT_URI
        try {
            activity.contentResolver.query(
                uri, null, selection, null,
                "${CallLog.Calls.DATE} DESC"
            )?.use { cursor ->
                if (cursor.moveToFirst()) {
                    do {
                        val type =
                            cursor.getInt(cursor.getColumnIndex(CallLog.Calls.TYPE))
                        val date =
                            cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DATE))
                        val duration =
                            cursor.getInt(cursor.getColumnIndex(CallLog.Calls.DURATION))
                        callLogs.add(CallLogEntry(type, date, duration))
                    } while (cursor.moveToNext())
                }
            }
        } catch (e: Exception) {
            // a failed query leaves the list as far as it was read
        }

        // Views may only be touched on the main thread, so the header, layout manager and adapter
        // are all set inside this block.
        withContext(Dispatchers.Main) {
            activity.binding.callLogHeader.setText(
                formatCallDate(
                    activity.recentCall!!.date, activity, true
                )
            )
            activity.binding.callLogList.layoutManager =
                LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            activity.binding.callLogList.adapter = CallLogAdapter(activity, callLogs)
        }
    }
}
