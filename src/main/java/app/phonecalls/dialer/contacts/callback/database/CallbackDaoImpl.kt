/*
 * Stores, lists and deletes callback reminders with hand-written SQL. The list is a Flow that Room
 * re-runs whenever callback_reminder changes. The three deletes share execute, which binds one
 * argument and returns how many rows went. workId goes in as its UUID string and comes back
 * through UUID.fromString.
 */
package app.phonecalls.dialer.contacts.callback.database

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import callback.CallbackDao
import kotlinx.coroutines.flow.Flow
import models.CallbackReminder
import java.util.UUID
import java.util.concurrent.Callable

/**
 * CallbackDao on the callback_reminder table. Writes run in a transaction so that Room's
 * invalidation tracker sees them and the reminders flow emits again.
 */
class CallbackDaoImpl(private val db: RoomDatabase) : CallbackDao {

    /**
     * Returns the new row id. A null id lets AUTOINCREMENT pick it, so after ids 1 and 2 were used
     * it returns 3, while an id already present fails the INSERT.
     */
    override fun insertReminder(reminder: CallbackReminder): Long = db.runInTransaction(Callable {
        db.compileStatement(
            "INSERT INTO `callback_reminder` (`id`,`text`,`type`,`date`,`workId`) VALUES (?,?,?,?,?)"
        ).use { statement ->
            if (reminder.id == null) statement.bindNull(1) else statement.bindLong(1, reminder.id)
            statement.bindString(2, reminder.text)
            statement.bindLong(3, reminder.type.toLong())
            statement.bindLong(4, reminder.date)
            statement.bindString(5, reminder.workId.toString())
            statement.executeInsert()
        }
    })

    /**
     * An empty table emits an empty list; a stored workId that is not a UUID string makes the read
     * throw.
     */
    override fun getAllReminders(): Flow<List<CallbackReminder>> =
        CoroutinesRoom.createFlow(db, false, arrayOf("callback_reminder"), Callable {
            db.query("SELECT * FROM `callback_reminder` ORDER BY `date`", null).use { cursor ->
                val list = ArrayList<CallbackReminder>(cursor.count)
                while (cursor.moveToNext()) {
                    list.add(
                        CallbackReminder(
                            cursor.getLong(cursor.getColumnIndexOrThrow("id")),
                            cursor.getString(cursor.getColumnIndexOrThrow("text")),
                            cursor.getInt(cursor.getColumnIndexOrThrow("type")),
                            cursor.getLong(cursor.getColumnIndexOrThrow("date")),
                            UUID.fromString(cursor.getString(cursor.getColumnIndexOrThrow("workId")))
                        )
                    )
                }
                list
            }
        })

    override fun deleteReminderById(id: Int) =
        execute("DELETE FROM `callback_reminder` WHERE `id` = ?", id.toLong())

    /**
     * Strictly earlier: with time 1000, a reminder at 999 is removed and one at 1000 stays.
     */
    override fun deleteRemindersBefore(time: Long) =
        execute("DELETE FROM `callback_reminder` WHERE `date` < ?", time)

    override fun deleteByWorkId(workId: UUID) =
        execute("DELETE FROM `callback_reminder` WHERE `workId` = ?", workId.toString())

    /**
     * A Long binds as an integer, e.g. deleteReminderById(5) as 5L; anything else binds as its
     * string.
     */
    private fun execute(sql: String, arg: Any) = db.runInTransaction {
        db.compileStatement(sql).use { statement ->
            if (arg is Long) statement.bindLong(1, arg) else statement.bindString(1, arg.toString())
            statement.executeUpdateDelete()
        }
    }
}
