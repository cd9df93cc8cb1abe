package app.splash

/**
 * How a splash ad ended: true when it was shown and dismissed, false when none could be loaded or
 * shown.
 */
fun interface ResultCallback {
    fun onResult(result: Boolean)
}
