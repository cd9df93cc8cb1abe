/*
 * Deletes a stored callback reminder on the IO dispatcher, inside the fragment's lifecycle scope.
 */
package app.callback.reminder

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import models.CallbackReminder
import app.dialer.util.getCallbackDao

fun deleteReminderCoroutine(reminder: CallbackReminder, fragment: CallbackReminderFragment) {
    fragment.lifecycleScope.launch(Dispatchers.IO) {
        // A reminder with a null id is skipped; otherwise its id is converted with toInt for the
        // DAO call.
        reminder.id?.let { reminderId ->
            fragment.mContext.getCallbackDao().deleteReminderById(reminderId.toInt())
        }
    }
}
