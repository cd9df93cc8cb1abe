package app.ui.listeners

import entities.QuickResponse
import app.phonecalls.dialer.contacts.settings.activities.QuickResponseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the quick responses list in the UI.
 *
 * @param responses List of quick response data.
 */
internal suspend fun QuickResponseActivity.quickResponseLoad(responses: List<QuickResponse>) {
    // Adapter and diff updates touch views, so they must run on the main thread whatever
    // dispatcher the caller uses.
    withContext(Dispatchers.Main) {
        quickResponseUpdate(responses)
    }
}
