/*
 * Stand-in for Room 2.7's FlowUtil.createFlow under the obfuscated name the generated DAO code
 * uses (only ContactsDao imports helpers.AdsEligibility). It hands on to the served room-ktx
 * CoroutinesRoom.createFlow, which re-runs the query when the invalidation tracker reports a change.
 */
package helpers

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import dbutil.LocaleHelper
import functions.CallItemAction
import stream.QueryStream
import java.util.concurrent.Callable

object AdsEligibility {
    @JvmStatic
    fun createQueryStream(db: RoomDatabase, tableNames: Array<String>, action: CallItemAction): QueryStream<Any?> =
        QueryStream(CoroutinesRoom.createFlow(db, false, tableNames, Callable {
            LocaleHelper.performBlocking(db, true, false, action)
        }))
}
