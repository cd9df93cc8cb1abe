package calllog

import android.content.ContentValues
import android.content.Context
import android.provider.CallLog

/**
 * Marks every new or unread missed call in the call log as read (MainActivity, on entering the
 * recents tab). Needs WRITE_CALL_LOG; without it nothing changes.
 */
fun Context.markMissedCallsAsRead() {
    val values = ContentValues().apply {
        put(CallLog.Calls.NEW, 0)
        put(CallLog.Calls.IS_READ, 1)
    }
    try {
        contentResolver.update(
            CallLog.Calls.CONTENT_URI,
            values,
            "${CallLog.Calls.TYPE} = ? AND (${CallLog.Calls.NEW} = ? OR ${CallLog.Calls.IS_READ} = ?)",
            arrayOf(CallLog.Calls.MISSED_TYPE.toString(), "1", "0")
        )
    } catch (e: SecurityException) {
    }
}
