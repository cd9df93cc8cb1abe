/*
 * Suspendable check, ignoring its scope, that is true when the dialer DAO returns at least one
 * entry for the number.
 */
package app.dialer.util

import android.content.Context
import kotlinx.coroutines.CoroutineScope

class FlashContactCheckAction(
    val context: Context,
    val number: String
) : suspend (CoroutineScope) -> Boolean {
    override suspend operator fun invoke(scope: CoroutineScope) = context.dao.findByNumber(
        number
    ).isNotEmpty()
}
