/*
 * Base for a back-navigation handler: subclasses must handle a completed back press and may react
 * to predictive back start, progress and removal, with enablement held in a flag.
 */
package app.window

import common.EnabledChangedListener
import java.util.concurrent.CopyOnWriteArrayList

abstract class BackCallback(public var isEnabled: Boolean) {
    var enabledListener: EnabledChangedListener? = null
    val cancellables = CopyOnWriteArrayList<Cancellable>()

    abstract fun handleOnBackPressed()

    open fun onBackProgressed(backEvent: BackEvent) {}

    open fun onBackStarted(backEvent: BackEvent) {}

    open fun onRemoved() {}
}
