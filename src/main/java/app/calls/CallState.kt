package app.calls

/**
 * What the call list holds: no call, one call, or two calls of which one is held or waiting.
 */
sealed class CallState
