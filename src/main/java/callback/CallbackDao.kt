package callback

import kotlinx.coroutines.flow.Flow
import models.CallbackReminder
import java.util.UUID

/**
 * Reminders of the callback_reminder table in callback_db. Each call runs on the caller's thread,
 * which must not be the main one.
 */
interface CallbackDao {
    fun insertReminder(reminder: CallbackReminder): Long

    /** Emits the stored reminders, soonest first, again after each change of the table. */
    fun getAllReminders(): Flow<List<CallbackReminder>>

    fun deleteReminderById(id: Int)

    fun deleteRemindersBefore(time: Long)

    fun deleteByWorkId(workId: UUID)
}
