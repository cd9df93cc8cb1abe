/*
 * Supplies the schema hooks for the dialer database. It creates and drops the quick_response and
 * flash_contacts tables, forwards open and post-migration events, and checks that the tables on
 * disk match the expected columns. The version 1 and the first hash passed to the superclass go
 * with the same hash string that createAllTables writes into room_master_table.
 */
package app.contacts.dao;

import app.phonecalls.dialer.contacts.database.DialerDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

import dbutil.LocaleHelper;
import dbutil.TableSchema;
import schema.SchemaDelegate;
import sql.SqlExecutor;
import app.sqlite.SqlConnection;

public final class DialerDatabaseCallback extends SchemaDelegate {
    public final DialerDatabase_Impl database;

    public DialerDatabaseCallback(DialerDatabase_Impl dialerDatabase_Impl) {
        super(1, "7cd79c870b0004c85e3d7dafc5f82d28", "9b8de909537dfb874c0e4ce3cc42e062");
        this.database = dialerDatabase_Impl;
    }

    @Override // schema.SchemaDelegate
    public final void createAllTables(SqlConnection connection) {
        // IF NOT EXISTS lets this run against a database that already has the tables without
        // failing.
        SqlExecutor.execute(connection, "CREATE TABLE IF NOT EXISTS `quick_response` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `message` TEXT NOT NULL, `is_default` INTEGER NOT NULL)");
        SqlExecutor.execute(connection, "CREATE TABLE IF NOT EXISTS `flash_contacts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `contactId` INTEGER NOT NULL, `nameOrNumber` TEXT NOT NULL, `photoUri` TEXT NOT NULL)");
        SqlExecutor.execute(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single identity row at id 42, overwriting any earlier hash
        // instead of adding a second row.
        SqlExecutor.execute(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7cd79c870b0004c85e3d7dafc5f82d28')");
    }

    @Override // schema.SchemaDelegate
    public final void dropAllTables(SqlConnection connection) {
        // Only the two data tables are dropped; room_master_table is left in place.
        SqlExecutor.execute(connection, "DROP TABLE IF EXISTS `quick_response`");
        SqlExecutor.execute(connection, "DROP TABLE IF EXISTS `flash_contacts`");
    }

    @Override // schema.SchemaDelegate
    public final void onCreate(SqlConnection connection) {
    }

    @Override // schema.SchemaDelegate
    public final void onOpen(SqlConnection connection) {
        // Lets the database object react to each opened connection.
        this.database.onConnectionOpened(connection);
    }

    @Override // schema.SchemaDelegate
    public final void onPreMigrate(SqlConnection connection) {
    }

    @Override // schema.SchemaDelegate
    public final void onPostMigrate(SqlConnection connection) {
        // After migration the connection is handed to LocaleHelper.initInvalidationTracker, so
        // that call sees the tables in their migrated shape.
        LocaleHelper.initInvalidationTracker(connection);
    }

    @Override // schema.SchemaDelegate
    public final SchemaDelegate.ValidationResult onValidateSchema(SqlConnection connection) {
        // The expected column specs mirror the CREATE statement. Only id has 1 as its first value
        // and false for its boolean, while each NOT NULL column has 0 and true. The two empty sets
        // give the expected table no entries of those kinds.
        HashMap map = new HashMap(3);
        map.put("id", new TableSchema.ColumnSpec(1, "id", "INTEGER", null, false, 1));
        map.put("message", new TableSchema.ColumnSpec(0, "message", "TEXT", null, true, 1));
        map.put("is_default", new TableSchema.ColumnSpec(0, "is_default", "INTEGER", null, true, 1));
        HashSet hashSet = new HashSet(0);
        HashSet hashSet2 = new HashSet(0);
        TableSchema expectedQuickResponse = new TableSchema("quick_response", map, hashSet, hashSet2);
        TableSchema foundQuickResponse = TableSchema.Loader.read(connection, "quick_response");
        // Validation stops at the first mismatch, so a bad quick_response table is reported
        // without flash_contacts ever being read.
        if (!expectedQuickResponse.equals(foundQuickResponse)) {
            return new SchemaDelegate.ValidationResult("quick_response(app.phonecalls.dialer.contacts.database.tables.QuickResponse).\n Expected:\n" + expectedQuickResponse + "\n Found:\n" + foundQuickResponse, false);
        }
        HashMap map2 = new HashMap(4);
        map2.put("id", new TableSchema.ColumnSpec(1, "id", "INTEGER", null, false, 1));
        map2.put("contactId", new TableSchema.ColumnSpec(0, "contactId", "INTEGER", null, true, 1));
        map2.put("nameOrNumber", new TableSchema.ColumnSpec(0, "nameOrNumber", "TEXT", null, true, 1));
        map2.put("photoUri", new TableSchema.ColumnSpec(0, "photoUri", "TEXT", null, true, 1));
        HashSet hashSet3 = new HashSet(0);
        HashSet hashSet4 = new HashSet(0);
        TableSchema expectedFlashContacts = new TableSchema("flash_contacts", map2, hashSet3, hashSet4);
        TableSchema foundFlashContacts = TableSchema.Loader.read(connection, "flash_contacts");
        // Success needs both tables to match. A failure message names the table and prints the
        // expected schema and the found schema.
        if (expectedFlashContacts.equals(foundFlashContacts)) {
            return new SchemaDelegate.ValidationResult(null, true);
        }
        return new SchemaDelegate.ValidationResult("flash_contacts(app.phonecalls.dialer.contacts.database.tables.FlashContact).\n Expected:\n" + expectedFlashContacts + "\n Found:\n" + foundFlashContacts, false);
    }
}
