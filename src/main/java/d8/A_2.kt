/*
 * Passes a throwable to Q of the context element stored under z_2.a_2.l. When there is no such
 * element, the throwable goes to v5.d_2.f instead.
 */
package d8

import kotlin.coroutines.CoroutineContext

object A_2 {
    @JvmStatic
    fun a(context: CoroutineContext, e: Throwable) {
        try {
            val handler = context[z_2.a_2.l]
            if (handler != null) {
                handler.Q(e)
                return
            }
        } catch (t: Throwable) {
            // If Q throws something other than e itself, that throwable is wrapped, with the
            // original attached as suppressed.
            val ex = if (e === t) e else RuntimeException("Exception while trying to handle coroutine exception", t).apply {
                addSuppressed(e)
            }

            v5.d_2.f(context, ex)
            return
        }
        v5.d_2.f(context, e)
    }
}
