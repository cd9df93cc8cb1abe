/*
 * Combines a splash task listener with blocking accessors for WorkManager's SystemIdInfo table,
 * and each path reads the same three fields as different types. The first constructor supplies two
 * SplashActivity references and a CallFragment for onComplete. The WorkDatabase_Impl constructor
 * supplies the database, an insertion adapter and a statement store for the find, insert and
 * delete methods. Each database method asserts it is not inside a suspending transaction, and the
 * writes run in an explicit transaction that commits only when the statement finishes without
 * throwing.
 */
package app.splash

import ads.AdsEligibility
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.work.impl.WorkDatabase_Impl
import androidx.work.impl.model.SystemIdInfo
import app.phonecalls.dialer.contacts.activities.SplashActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import prefs.helpers.putBoolean
import loaders.CallFragment
import org.greenrobot.eventbus.ThreadMode
import workdb.SystemIdInfoInsertionAdapter
import workdb.SystemIdInfoStore

class SplashTaskHandler : OnCompleteListener<Boolean> {

    val firstOperation: Any
    val secondOperation: Any
    val thirdOperation: Any

    constructor(firstOperation: SplashActivity, secondOperation: SplashActivity, thirdOperation: CallFragment) {
        this.firstOperation = firstOperation
        this.secondOperation = secondOperation
        this.thirdOperation = thirdOperation
    }

    constructor(workDatabase: WorkDatabase_Impl) {
        firstOperation = workDatabase
        secondOperation = SystemIdInfoInsertionAdapter(workDatabase)
        thirdOperation = SystemIdInfoStore(workDatabase)
    }

    constructor(name: String, eventType: Class<*>, threadMode: ThreadMode) {
        firstOperation = name
        secondOperation = threadMode
        thirdOperation = eventType
    }

    override fun onComplete(task: Task<Boolean>) {
        // A successful task records remote_pref as true before marking the view model ready. A
        // failure takes the same offline-or-ads path as SplashFailureHandler.onFailure.
        if (task.isSuccessful) {
            (firstOperation as SplashActivity).putBoolean("remote_pref", true)
            (secondOperation as SplashActivity).viewModel.markReady()
        } else {
            if (AdsEligibility.isOffline(firstOperation as SplashActivity)) {
                (secondOperation as SplashActivity).viewModel.markReady()
            } else {
                (secondOperation as SplashActivity).initMobileAds()
                (thirdOperation as CallFragment).onResult(false)
            }
        }
    }

    fun findSystemIdInfo(workSpecId: String?): SystemIdInfo? {
        // A pooled query with one bind argument; it must be released after use, which the finally
        // block does.
        val acquire = RoomSQLiteQuery.acquire(
            "SELECT `SystemIdInfo`.`work_spec_id` AS `work_spec_id`, `SystemIdInfo`.`system_id` AS `system_id` FROM SystemIdInfo WHERE work_spec_id=?",
            1
        )
        // A null id binds SQL NULL. Because work_spec_id=NULL is never true in SQL, no row matches
        // and the method returns null.
        if (workSpecId == null) {
            acquire.bindNull(1)
        } else {
            acquire.bindString(1, workSpecId)
        }

        (firstOperation as WorkDatabase_Impl).assertNotSuspendingTransaction()

        val query = firstOperation.query(acquire)
        return try {
            val columnIndexOrThrow =
                query.getColumnIndexOrThrow("work_spec_id")
            val columnIndexOrThrow2 =
                query.getColumnIndexOrThrow("system_id")
            // Only the first row is read, and the middle constructor argument is fixed at 0 for
            // every result.
            if (query.moveToFirst()) {
                SystemIdInfo(
                    query.getString(columnIndexOrThrow),
                    0,
                    query.getInt(columnIndexOrThrow2)
                )
            } else {
                null
            }
        } finally {
            // The cursor is closed and the query released even when reading a column throws.
            query.close()
            acquire.release()
        }
    }

    fun insertSystemIdInfo(systemIdInfo: SystemIdInfo) {
        (firstOperation as WorkDatabase_Impl).assertNotSuspendingTransaction()
        firstOperation.beginTransaction()
        try {
            (secondOperation as SystemIdInfoInsertionAdapter).insert(systemIdInfo)
            // Without setTransactionSuccessful the insert is rolled back when endTransaction runs,
            // for example when the adapter throws.
            firstOperation.setTransactionSuccessful()
        } finally {
            firstOperation.endTransaction()

        }
    }

    fun deleteSystemIdInfo(workSpecId: String?) {
        (firstOperation as WorkDatabase_Impl).assertNotSuspendingTransaction()

        // The statement comes from the store and goes back to it in the finally block.
        val acquire: SupportSQLiteStatement = (thirdOperation as SystemIdInfoStore).acquire()
        // As in findSystemIdInfo, a null id matches no rows, so nothing is deleted.
        if (workSpecId == null) {
            acquire.bindNull(1)
        } else {
            acquire.bindString(1, workSpecId)
        }

        firstOperation.beginTransaction()
        try {
            // The affected-row count is ignored, so deleting an absent id is not treated as an
            // error.
            acquire.executeUpdateDelete()
            firstOperation.setTransactionSuccessful()
        } finally {
            firstOperation.endTransaction()
            // The release happens after the transaction ends, whether or not the delete succeeded.
            thirdOperation.release(acquire)
        }
    }
}
