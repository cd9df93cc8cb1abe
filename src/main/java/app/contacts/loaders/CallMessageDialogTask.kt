/*
 * Loads stored quick-response texts, then on the main thread shows them as a list dialog and keeps
 * that dialog in activity.remindDialog.
 */
package app.contacts.loaders

import app.phonecalls.dialer.contacts.activities.CallScreenActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.dialer.util.getDialerDao

class CallMessageDialogTask {

    suspend fun showMessageDialog(activity: CallScreenActivity) {
        val quickResponses = activity.getDialerDao().getQuickResponses()
        val responseTexts = quickResponses.map { it.text }.toTypedArray()

        withContext(Dispatchers.Main) {
            val builder = MaterialAlertDialogBuilder(activity)
            // The listener gets the same array, so a clicked index maps to its text.
            builder.setItems(responseTexts, CallMessageClickListener(activity, responseTexts))

            val dialog = builder.create()
            activity.remindDialog = dialog
            dialog.show()
        }
    }
}
