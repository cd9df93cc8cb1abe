/*
 * Waits 1.5 seconds, then completes the callback with false.
 */
package app.splash

import kotlinx.coroutines.delay
import loaders.CallFragment

suspend fun launchNextActivityDelay(callback: CallFragment) {
    delay(1500)
    callback.complete(false)
}
