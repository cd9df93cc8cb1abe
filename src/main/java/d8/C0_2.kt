/*
 * Context element interface that adds e0, which takes any value, and M.
 */
package d8

import kotlin.coroutines.CoroutineContext

interface C0_2<S> : CoroutineContext.Element {
    fun e0(value: Any?)

    fun M(context: CoroutineContext): S
}
