/*
 * Function object that asks the dispatcher to recompute its enabled-callback state.
 */
package app.window

class DispatcherUpdateLambda(
    private val onBackPressedDispatcher: OnBackPressedDispatcher
) : () -> Unit {
    override fun invoke() {
        onBackPressedDispatcher.updateEnabledCallbacks()
    }
}
