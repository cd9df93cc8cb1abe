/*
 * Pairs a CoroutineScope with AutoCloseable. Closing it cancels the context's Job, if it has one,
 * along with that Job's child coroutines.
 */
package app.scope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

public class CloseableScope(
    override val coroutineContext: CoroutineContext
) : AutoCloseable, CoroutineScope {
    override fun close() = coroutineContext.cancel()
}
