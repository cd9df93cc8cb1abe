/*
 * Creates, drops and checks the one-table schema of the callback database. createAllTables builds
 * callback_reminder and stamps the identity hash into room_master_table. onValidateSchema compares
 * the table found on disk, column by column, with the declared one. onOpen hands the connection to
 * CallbackDatabase_Impl, and onPostMigrate hands it to LocaleHelper's invalidation-tracker setup,
 * while the creation and pre-migrate hooks are empty.
 */
package app.phonecalls.dialer.contacts.callback.database;

import java.util.HashMap;
import java.util.HashSet;

import dbutil.LocaleHelper;
import dbutil.TableSchema;
import schema.SchemaDelegate;
import sql.SqlExecutor;
import app.sqlite.SqlConnection;

/**
 * Schema callbacks for version 1 of the callback database (the callback_reminder table), in the
 * form of the dialer database's DialerDatabaseCallback.
 */
public final class CallbackOpenHelper extends SchemaDelegate {
    /**
     * Set once in the constructor and used only to report opened connections.
     */
    public final CallbackDatabase_Impl database;

    public CallbackOpenHelper(CallbackDatabase_Impl callbackDatabase_Impl) {
        // The first hash is also written into room_master_table by createAllTables.
        super(1, "5b8073ebe68a8f4c53ac74a675909da6", "5b8073ebe68a8f4c53ac74a675909da6");
        this.database = callbackDatabase_Impl;
    }

    @Override // schema.SchemaDelegate
    public final void createAllTables(SqlConnection connection) {
        // IF NOT EXISTS lets this run on a database that already has the table; the four NOT NULL
        // columns match the DAO, which binds a value to each.
        SqlExecutor.execute(connection, "CREATE TABLE IF NOT EXISTS `callback_reminder` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `text` TEXT NOT NULL, `type` INTEGER NOT NULL, `date` INTEGER NOT NULL, `workId` TEXT NOT NULL)");
        SqlExecutor.execute(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row id with INSERT OR REPLACE keeps a single hash row however often this runs.
        SqlExecutor.execute(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5b8073ebe68a8f4c53ac74a675909da6')");
    }

    @Override // schema.SchemaDelegate
    public final void dropAllTables(SqlConnection connection) {
        // room_master_table is left in place.
        SqlExecutor.execute(connection, "DROP TABLE IF EXISTS `callback_reminder`");
    }

    @Override // schema.SchemaDelegate
    public final void onCreate(SqlConnection connection) {
    }

    @Override // schema.SchemaDelegate
    public final void onOpen(SqlConnection connection) {
        this.database.onConnectionOpened(connection);
    }

    @Override // schema.SchemaDelegate
    public final void onPreMigrate(SqlConnection connection) {
    }

    @Override // schema.SchemaDelegate
    public final void onPostMigrate(SqlConnection connection) {
        LocaleHelper.initInvalidationTracker(connection);
    }

    @Override // schema.SchemaDelegate
    public final SchemaDelegate.ValidationResult onValidateSchema(SqlConnection connection) {
        HashMap map = new HashMap(5);
        // These specs must match the CREATE TABLE statement above.
        map.put("id", new TableSchema.ColumnSpec(1, "id", "INTEGER", null, false, 1));
        map.put("text", new TableSchema.ColumnSpec(0, "text", "TEXT", null, true, 1));
        map.put("type", new TableSchema.ColumnSpec(0, "type", "INTEGER", null, true, 1));
        map.put("date", new TableSchema.ColumnSpec(0, "date", "INTEGER", null, true, 1));
        map.put("workId", new TableSchema.ColumnSpec(0, "workId", "TEXT", null, true, 1));
        TableSchema expected = new TableSchema("callback_reminder", map, new HashSet(0), new HashSet(0));
        // Any difference, such as a table on disk lacking workId, makes equals fail and returns
        // false with both schemas in the message.
        TableSchema found = TableSchema.Loader.read(connection, "callback_reminder");
        if (expected.equals(found)) {
            return new SchemaDelegate.ValidationResult(null, true);
        }
        return new SchemaDelegate.ValidationResult("callback_reminder(models.CallbackReminder).\n Expected:\n" + expected + "\n Found:\n" + found, false);
    }
}
