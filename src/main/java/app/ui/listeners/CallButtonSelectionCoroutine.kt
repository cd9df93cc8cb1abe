package app.ui.listeners

import app.phonecalls.dialer.contacts.settings.activities.CallButtonActivity

/**
 * Updates the UI to reflect the currently selected button style.
 *
 * This function moves the visual "selected" state to the item at [selectedIndex].
 */
internal fun CallButtonActivity.callButtonSelection() {
    adapter?.let { adapter ->
        val currentPosition = adapter.selectedPosition
        val newSelectedPosition = selectedIndex

        // The old row is notified before selectedPosition changes, so it redraws as unselected.
        adapter.notifyItemChanged(currentPosition, "unselect_position")
        adapter.selectedPosition = newSelectedPosition
        // A negative index means nothing is selected, so no row is notified.
        if (newSelectedPosition >= 0) {
            adapter.notifyItemChanged(newSelectedPosition, "select_position")
        }
    }
}
