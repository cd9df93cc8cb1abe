/*
 * Stand-in for Room 2.7's RoomDatabase under the obfuscated names the project's generated *_Impl
 * classes override (e = createOpenDelegate, d = createInvalidationTracker, k = getRequiredTypeConverters,
 * j = getRequiredAutoMigrationSpecs, g = createAutoMigrations). It hands on to the served Room 2.6.1
 * runtime: the open delegate runs inside Room's own RoomOpenHelper on the framework SQLite helper.
 */
package core

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.sqlite.SqlConnection
import dbutil.SupportConnection
import roomdb.OpenHelperDelegate
import schema.SchemaDelegate

abstract class BaseDatabase : RoomDatabase() {
    abstract fun e(): OpenHelperDelegate
    abstract fun d(): InvalidationTracker
    abstract fun k(): Map<Class<*>, List<Class<*>>>
    abstract fun j(): Set<Class<Any>>
    abstract fun g(autoMigrationSpecs: LinkedHashMap<*, *>): List<*>

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val delegate = e() as SchemaDelegate
        val callback = RoomOpenHelper(config, delegate, delegate.identityHash, delegate.legacyIdentityHash)
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build()
        )
    }

    override fun createInvalidationTracker(): InvalidationTracker = d()

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> = k()

    @Suppress("UNCHECKED_CAST")
    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> =
        j() as Set<Class<out AutoMigrationSpec>>

    @Suppress("UNCHECKED_CAST")
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
        g(LinkedHashMap(autoMigrationSpecs)) as List<Migration>

    override fun clearAllTables() {
        val delegate = e() as SchemaDelegate
        val connection = SupportConnection(openHelper.writableDatabase)
        runInTransaction { delegate.dropAllTables(connection); delegate.createAllTables(connection) }
    }

    /** Called by the open delegate's onOpen: the opened database starts the invalidation tracker. */
    fun onConnectionOpened(connection: SqlConnection) {
        val db = (connection as SupportConnection).db
        mDatabase = db
        internalInitInvalidationTracker(db)
    }
}
