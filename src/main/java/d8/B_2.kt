/*
 * Coroutine context element, stored under the key n, that carries a fixed name in m.
 */
package d8

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class B_2 : AbstractCoroutineContextElement(n) {
    @JvmField
    val m: String = "Room Invalidation Tracker Refresh"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is B_2) return false
        // Equality and hash use only m, and m is fixed, so any two instances are equal.
        return m == other.m
    }

    override fun hashCode(): Int = m.hashCode()

    override fun toString(): String = "CoroutineName($m)"

    class a_2 : CoroutineContext.Key<B_2>

    companion object {
        @JvmField
        val n = a_2()
    }
}
