package app.calls

import android.content.Context
import app.dialer.util.getNotificationManager
import calllog.markMissedCallsAsRead
import kotlinx.coroutines.CoroutineScope

/**
 * Marks the new missed calls as read, from the missed-call notification's actions, and drops the
 * notification that showed them.
 */
class MissedCallMarker(private val context: Context) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        context.markMissedCallsAsRead()
        deleteAllRecentMissedCalls(context)
    }
}

/** Removes the missed-call notification (id 1) once no new missed call is left to show. */
fun deleteAllRecentMissedCalls(context: Context) {
    context.getNotificationManager().cancel(1)
}
