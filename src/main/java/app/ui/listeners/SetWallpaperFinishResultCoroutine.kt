package app.ui.listeners

import android.app.Activity
import app.phonecalls.dialer.contacts.settings.activities.SetWallpaperActivity

/**
 * Notifies the caller that the activity has finished successfully, finalizes the activity, and 
 * returns to the previous screen.
 */
internal fun SetWallpaperActivity.setWallpaperFinishResult() {
    this.apply {
        // The result has to be set before finish() or the caller does not receive it.
        setResult(Activity.RESULT_OK)
        finish()
    }
}
