/*
 * Continuation wrapper that can save a thread context state when it is created. In p it restores
 * that state before resuming o with the result. The context always holds an element under I0_2.l,
 * which is added when absent. The saved state lives in the per-thread p together with the flag
 * threadLocalIsSet, and p0 clears it.
 */
package d8

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

class H0_2<T>(
    first: Continuation<T>,
    old: CoroutineContext
) : i8.w_2<T>(first, if (old[I0_2.l] == null) old + I0_2.l else old) {
    @JvmField
    val p: ThreadLocal<Pair<CoroutineContext, Any?>> = ThreadLocal()

    @Volatile
    private var threadLocalIsSet = false

    init {
        // Nothing is saved when the interceptor is a y_2.
        if (first.context[ContinuationInterceptor] !is y_2) {
            // Save the thread context state so that it is restored after the first resume.
            val value = i8.B_2.c(old, null)
            i8.B_2.a(old, value)
            r0(old, value)
        }
    }

    override fun p(state: Any?) {
        // The saved pair is restored once and then removed, so later resumes skip it.
        if (threadLocalIsSet) {
            val saved = p.get()
            if (saved != null) {
                i8.B_2.a(saved.first, saved.second)
            }

            p.remove()
        }

        val result = I3.w_2.e(state)
        val continuation = o
        val context = continuation.context
        val value = i8.B_2.c(context, null)
        val undispatched = if (value !== i8.B_2.a_5) {
            v_2.c(continuation, context, value)
        } else {
            null
        }

        try {
            o.resumeWith(result)
        } finally {
            if (undispatched == null || undispatched.p0()) {
                i8.B_2.a(context, value)
            }
        }
    }

    /**
     * Clears the saved thread state; returns false only when a state was saved and already consumed.
     */
    fun p0(): Boolean {
        // If the flag is set and p is empty, the state was already consumed and p0 returns false.
        // Otherwise it returns true.
        val state = threadLocalIsSet && p.get() == null
        p.remove()
        return !state
    }

    fun r0(oldContext: CoroutineContext, value: Any?) {
        threadLocalIsSet = true
        p.set(Pair(oldContext, value))
    }
}
