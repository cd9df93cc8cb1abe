/*
 * Its L hands every throwable to A_2.a with n and returns true.
 */
package d8

import kotlin.coroutines.CoroutineContext

open class A0_2(
    context: CoroutineContext,
    active: Boolean
) : a_2<Unit>(context, active) {
    override fun L(e: Throwable): Boolean {
        A_2.a(n, e)
        return true
    }
}
