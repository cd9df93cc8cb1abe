/*
 * Stand-in for Room 2.7's DBUtil (performBlocking, dropFtsSyncTriggers) under the name the
 * generated DAO code uses, on the served Room 2.6.1 runtime.
 */
package dbutil

import androidx.room.RoomDatabase
import androidx.room.util.dropFtsSyncTriggers
import app.sqlite.SqlConnection
import functions.CallItemAction
import java.util.concurrent.Callable

object LocaleHelper {
    /**
     * Runs the action on the database's connection, off the main thread as Room requires; writes
     * (inTransaction) run in one transaction, whose end tells the invalidation tracker.
     */
    @JvmStatic
    fun performBlocking(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, action: CallItemAction): Any? {
        db.assertNotMainThread()
        val connection = SupportConnection(db.openHelper.writableDatabase)
        return if (inTransaction) db.runInTransaction(Callable { action.execute(connection) })
        else action.execute(connection)
    }

    /** After a migration: drops stale FTS sync triggers, as Room's onPostMigrate does. */
    @JvmStatic
    fun initInvalidationTracker(connection: SqlConnection) {
        dropFtsSyncTriggers((connection as SupportConnection).db)
    }
}
