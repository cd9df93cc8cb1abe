/*
 * Counts new missed calls and, on the main thread, shows that count as a badge on the recents item
 * of the bottom navigation.
 */
package app.contacts.loaders

import androidx.core.content.ContextCompat
import app.dialer.util.getRecentCalls
import app.phonecalls.dialer.contacts.R
import app.phonecalls.dialer.contacts.activities.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainActivity.updateMissedCallsBadge() {
    //GET READY
    val callsCount = getRecentCalls(missedOnly = true, newOnly = true).size
    //UPDATE UI
    withContext(Dispatchers.Main) {
        // With zero calls nothing is touched, so any badge already on the recents item keeps its
        // earlier number.
        if (callsCount > 0) {
            val drawable = binding.bottomNav.getOrCreateBadge(R.id.menu_recents)
            drawable.number = callsCount
            drawable.backgroundColor = ContextCompat.getColor(this@updateMissedCallsBadge, 2131100498)
        }
    }
}
