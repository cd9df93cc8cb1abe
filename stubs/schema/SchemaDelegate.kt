/*
 * Stand-in for Room 2.7's RoomOpenDelegate (version, identity hash, legacy hash and the schema
 * callbacks taking a connection). It is a Room 2.6.1 RoomOpenHelper.Delegate, so Room's served
 * RoomOpenHelper drives it; each callback gets the open database as an app.sqlite.SqlConnection.
 */
package schema

import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import app.sqlite.SqlConnection
import dbutil.SupportConnection
import roomdb.OpenHelperDelegate

abstract class SchemaDelegate(
    version: Int,
    @JvmField val identityHash: String,
    @JvmField val legacyIdentityHash: String
) : RoomOpenHelper.Delegate(version), OpenHelperDelegate {
    abstract fun createAllTables(connection: SqlConnection)
    abstract fun dropAllTables(connection: SqlConnection)
    abstract fun onCreate(connection: SqlConnection)
    abstract fun onOpen(connection: SqlConnection)
    abstract fun onPreMigrate(connection: SqlConnection)
    abstract fun onPostMigrate(connection: SqlConnection)
    abstract fun onValidateSchema(connection: SqlConnection): ValidationResult

    override fun createAllTables(db: SupportSQLiteDatabase) = createAllTables(SupportConnection(db))
    override fun dropAllTables(db: SupportSQLiteDatabase) = dropAllTables(SupportConnection(db))
    override fun onCreate(db: SupportSQLiteDatabase) = onCreate(SupportConnection(db))
    override fun onOpen(db: SupportSQLiteDatabase) = onOpen(SupportConnection(db))
    override fun onPreMigrate(db: SupportSQLiteDatabase) = onPreMigrate(SupportConnection(db))
    override fun onPostMigrate(db: SupportSQLiteDatabase) = onPostMigrate(SupportConnection(db))
    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult =
        onValidateSchema(SupportConnection(db))

    /** The message comes first, as the generated code passes it. */
    class ValidationResult(expectedFoundMsg: String?, isValid: Boolean) :
        RoomOpenHelper.ValidationResult(isValid, expectedFoundMsg)
}
