package app.ui.listeners

import app.dialer.util.getPrefInt
import app.phonecalls.dialer.contacts.settings.activities.CallButtonActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Load and apply the call button style preference for the user.
 */
internal suspend fun CallButtonActivity.callButtonUpdate() {
    // With no saved preference, the first style at index 0 is selected.
    selectedIndex = getPrefInt(0, "call_button_position")

    // Switches to the Main thread to update the UI
    withContext(Dispatchers.Main) {
        callButtonSelection()
    }
}
