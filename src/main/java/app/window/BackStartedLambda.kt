/*
 * Delivers a back-start event to the dispatcher's current callback or, when none is set, to the
 * last enabled one in its list; currentCallback is left unchanged. With no enabled callback,
 * nothing is called.
 */
package app.window

class BackStartedLambda(
    private val onBackPressedDispatcher: OnBackPressedDispatcher
) : (BackEvent) -> Unit {
    override fun invoke(event: BackEvent) {
        val backEvent = event
        val explicitCallback = onBackPressedDispatcher.currentCallback
        var foundCallback = explicitCallback
        if (foundCallback == null) {
            val callbacks = onBackPressedDispatcher.callbacks
            val iterator = callbacks.listIterator(callbacks.size)
            while (true) {
                val cb: BackCallback? =
                    if (iterator.hasPrevious()) iterator.previous() else null
                if (cb == null) break
                if (cb.isEnabled) {
                    foundCallback = cb
                    break
                }
            }
        }
        foundCallback?.onBackStarted(backEvent)
    }
}
