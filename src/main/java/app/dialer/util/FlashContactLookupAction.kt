package app.dialer.util

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import model.CallerInfo

class FlashContactLookupAction(
    val context: Context, val contactInfo: CallerInfo, val number: String
) : suspend (CoroutineScope) -> Boolean {
    /**
     * True when an entry matches the caller's contact id or the number.
     */
    override suspend operator fun invoke(scope: CoroutineScope) = context.dao.findByLookupKey(
        contactInfo.contactId, number
    ).isNotEmpty()
}
