/*
 * Reads recent calls on the caller's dispatcher (Dispatchers.IO in every shown caller), stores
 * them in the fragment's recentCalls, then applies them on the main thread via
 * InitRecentUpdateCoroutine.
 */
package app.callback.reminder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.dialer.util.getRecentCalls

class InitRecentCoroutine(
    private val fragment: CallbackListFragment,
    private val refresh: Boolean
) {
    suspend fun run() {
        val fragment = fragment
        val context = fragment.mContext
        fragment.recentCalls = context.getRecentCalls()
        withContext(Dispatchers.Main) {
            InitRecentUpdateCoroutine(fragment, refresh).run()
        }
    }
}
