// Stands for WorkManager's generated delete statement of SystemIdInfo (work-runtime's internals),
// under the name SplashTaskHandler's WorkManager branch uses.
package workdb

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class SystemIdInfoStore(database: RoomDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "DELETE FROM SystemIdInfo where work_spec_id=?"
}
