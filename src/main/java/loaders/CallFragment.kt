package loaders

/**
 * The splash's one-shot result: the first complete/onResult runs the action with the value, later
 * ones are ignored. true means no splash ad was due; false that an ad ended, failed or timed out.
 */
class CallFragment(private val action: (Boolean) -> Unit) {

    private var done = false

    fun complete(value: Boolean) {
        if (done) return
        done = true
        action(value)
    }

    fun onResult(value: Boolean) = complete(value)
}
