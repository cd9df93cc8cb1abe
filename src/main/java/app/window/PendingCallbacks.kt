/*
 * Queues callbacks until runAll, which marks the holder done, invokes each queued callback in
 * insertion order while holding lock, and then empties the list.
 */
package app.window

import java.util.concurrent.Executor as ActivityExecutor

// The constructor arguments are accepted but not kept.
class PendingCallbacks(
    executor: ActivityExecutor,
    onCancelCallback: () -> Unit
) {
    val lock = Any()

    var isDone: Boolean = false

    val callbacks: ArrayList<() -> Unit> = arrayListOf()

    fun runAll() = synchronized(lock) {
        isDone = true
        val iterator = callbacks.iterator()
        while (iterator.hasNext()) iterator.next().invoke()
        callbacks.clear()
    }
}
