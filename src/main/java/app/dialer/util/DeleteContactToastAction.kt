/*
 * Suspendable action that ignores its CoroutineScope and shows a short toast, resolved from a
 * fixed string resource, with the stored context.
 */
package app.dialer.util

import android.content.Context
import kotlinx.coroutines.CoroutineScope

class DeleteContactToastAction(
    val context: Context
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Show the deletion toast
        showToastResource(2131951807, context)
    }
}
