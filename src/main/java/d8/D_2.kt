/*
 * a builds an i8.f_2 from a context and adds L6.b_2.a() only when no element is stored under
 * k0_2.b_2.l. b runs a block through Q0.j_2.k inside an i8.w_2 built on the caller's continuation.
 */
package d8

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object D_2 {
    @JvmStatic
    fun a(context: CoroutineContext): i8.f_2 {
        return i8.f_2(
            if (context[k0_2.b_2.l] == null) context + L6.b_2.a() else context
        )
    }

    @JvmStatic
    suspend fun <R> b(block: suspend C_2.() -> R): Any? = suspendCoroutineUninterceptedOrReturn { continuation ->
        val coroutine = i8.w_2<R>(continuation, continuation.context)
        Q0.j_2.k(coroutine, coroutine, block)
    }
}
