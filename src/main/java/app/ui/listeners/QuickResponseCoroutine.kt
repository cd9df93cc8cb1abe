package app.ui.listeners

import app.dialer.util.getDialerDao
import app.phonecalls.dialer.contacts.settings.activities.QuickResponseActivity
import entities.QuickResponse
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The delete of a quick response row (ResultHandler kind 2): removes it from quick_response; the
 * observed list then refreshes. The continuation argument is the launcher's and is unused.
 */
class QuickResponseCoroutine(
    val activity: QuickResponseActivity,
    val quickResponse: QuickResponse,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        activity.getDialerDao().deleteQuickResponse(quickResponse.id!!)
    }
}
