package app.calls

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/** Posts the missed-call notification again from the call log, when Android asks to show it. */
class MissedCallNotificationUpdater(private val context: Context) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = MissedCallNotification.updateMissedCallNotification(context)
}
