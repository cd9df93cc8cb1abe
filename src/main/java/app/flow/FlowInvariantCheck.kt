/*
 * Compares one coroutine context element with the element of the same key in the collector's
 * collect context, shaped as a fold step (count, element) -> count. Each matching element adds
 * one. A non-Job element that differs sets the count to Int.MIN_VALUE. A Job element that, after
 * climbing through scope coroutines, is not the collecting job throws IllegalStateException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine

internal class FlowInvariantCheck(
    @JvmField val collector: SafeCollector<*>
) : Lambda<Int>(2), Function2<Int, CoroutineContext.Element, Int> {

    override fun invoke(count: Int, element: CoroutineContext.Element): Int {
        var result = count
        val elementKey = element.key
        // Lookup by key; null when the collect context holds no element with this key.
        val contextElement = collector.collectContext[elementKey]

        if (elementKey === Job.Key) {
            val expectedJob = contextElement as Job?
            var currentJob: Job? = element as Job?
            // Walk up through scope coroutines until the collecting job is reached
            while (true) {
                if (currentJob == null) {
                    currentJob = null
                    break
                }
                if (currentJob === expectedJob) break
                // Only scope coroutines are climbed through, e.g. a job inside coroutineScope
                // reaches its parent; any other non-matching job stops the climb and fails the
                // check below.
                if (currentJob !is ScopeCoroutine<*>) break
                currentJob = currentJob.parent
            }

            if (currentJob !== expectedJob) {
                throw IllegalStateException(
                    "Flow invariant is violated:\n" +
                            "\t\tEmission from another coroutine is detected.\n" +
                            "\t\tChild of $currentJob, expected child of $expectedJob.\n" +
                            "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                            "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                            .toString()
                )
            }
            // When the collect context has no job, a passing element job adds nothing to the
            // count.
            if (expectedJob != null) result += 1
        } else {
            if (element !== contextElement) {
                // Later +1 steps cannot lift MIN_VALUE near a real count, so one mismatch keeps
                // the total negative.
                result = Int.MIN_VALUE
            } else {
                result += 1
            }
        }
        return result
    }
}
