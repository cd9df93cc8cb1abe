/*
 * Sets the no-calls text visibility from whether the blocked number adapter holds any items; a
 * null adapter counts as empty.
 */
package app.ui.listeners

import app.dialer.util.setVisibleOrGone
import app.phonecalls.dialer.contacts.settings.activities.BlockedNumberActivity

internal fun BlockedNumberActivity.blockedNumberEmpty() {
    val hasItems = (adapter?.itemCount ?: 0) > 0
    binding.txtNoCalls.setVisibleOrGone(hasItems)
}
