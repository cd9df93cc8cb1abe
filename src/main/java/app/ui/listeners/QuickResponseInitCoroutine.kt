package app.ui.listeners

import app.dialer.util.getDialerDao
import entities.QuickResponse
import app.phonecalls.dialer.contacts.settings.activities.QuickResponseActivity
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects all quick responses from the database and updates the quick response list in the UI.
 */
internal suspend fun QuickResponseActivity.quickResponseInit() {
    val appDBAsync = this.getDialerDao()
    // collectLatest cancels a still-running load when the database emits a newer list, so only the
    // latest list reaches the UI.
    appDBAsync.observeQuickResponses().collectLatest { responses: List<QuickResponse> ->
        quickResponseLoad(responses)
    }
}
