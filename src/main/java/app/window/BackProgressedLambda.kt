/*
 * Forwards back-progress events to the last enabled callback in the dispatcher's list and records
 * it as the dispatcher's current callback. The search runs from the end, so with [A enabled, B
 * disabled, C enabled], C receives the event.
 */
package app.window

class BackProgressedLambda(
    private val onBackPressedDispatcher: OnBackPressedDispatcher
) : (BackEvent) -> Unit {
    override fun invoke(event: BackEvent) {
        // The topmost enabled callback becomes the current one
        val callbacks = onBackPressedDispatcher.callbacks
        val iterator = callbacks.listIterator(callbacks.size)
        var previous: BackCallback? = null
        while (iterator.hasPrevious()) {
            val cb = iterator.previous()
            if (cb.isEnabled) {
                previous = cb
                break
            }
        }
        val topCallback = previous
        val currentCallback = onBackPressedDispatcher.currentCallback
        if (currentCallback != null) {
            onBackPressedDispatcher.updateEnabledCallbacks()
        }
        onBackPressedDispatcher.currentCallback = topCallback
        topCallback?.onBackProgressed(event)
    }
}
