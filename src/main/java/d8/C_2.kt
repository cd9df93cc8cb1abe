package d8

import kotlin.coroutines.CoroutineContext

/**
 * Exposes a CoroutineContext through I; D_2.b runs its block with this as receiver.
 */
interface C_2 {
    fun I(): CoroutineContext
}
