/*
 * Describes how a database helper is configured and created. A Factory turns a Configuration of
 * context, optional name, Callback and no-backup flag into a SupportOpenHelper, which hands out
 * the SupportDatabase. The Callback carries the schema version and the hooks for create, upgrade,
 * downgrade, open and configure; only onConfigure has a default, which is a no-op.
 */
package app.sqlite2

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import app.sqlite2.SupportDatabase
import app.sqlite2.SupportDatabase as DatabaseConnection
import java.io.Closeable
import java.io.File
import java.io.IOException

interface SupportOpenHelper : Closeable {

    fun getDatabaseName(): String?

    fun setWriteAheadLoggingEnabled(enabled: Boolean)

    fun getDatabase(): SupportDatabase

    abstract class Callback(@JvmField val version: Int) {

        @Throws(IOException::class)
        abstract fun onCreate(db: DatabaseConnection)

        @Throws(IOException::class)
        abstract fun onUpgrade(db: DatabaseConnection, oldVersion: Int, newVersion: Int)

        @Throws(IOException::class)
        abstract fun onOpen(db: DatabaseConnection)
        open fun onConfigure(db: DatabaseConnection) {}

        @Throws(IOException::class)
        abstract fun onDowngrade(db: DatabaseConnection, oldVersion: Int, newVersion: Int)

        companion object {

            // @JvmStatic lets Java call this as Callback.deleteDatabase without going through
            // Companion.
            @JvmStatic
            fun deleteDatabase(databaseFilePath: String) {
                // Skip deleting memory databases
                if (databaseFilePath.equals(":memory:", ignoreCase = true)) {
                    return
                }

                // Skip blank paths
                if (databaseFilePath.trim { it <= ' ' }.isEmpty()) {
                    return
                }

                try {
                    // Delete the database file, ignoring errors.
                    SQLiteDatabase.deleteDatabase(File(databaseFilePath))
                } catch (e: Exception) {
                    // Do nothing.
                }
            }
        }
    }

    class Configuration constructor(
        @JvmField val context: Context,
        @JvmField val name: String?,
        @JvmField val callback: Callback,
        @JvmField val noBackup: Boolean,
    )

    fun interface Factory {
        fun create(configuration: Configuration): SupportOpenHelper
    }

}
