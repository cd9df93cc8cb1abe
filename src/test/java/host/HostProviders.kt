/*
 * One in-memory SQLite store backs the contacts, call-log and blocked-number providers. Every
 * insert, update, delete and query first goes through table(), which creates the table for the URI
 * path and adds any column it has not yet seen, so the schema grows as tests write. where() folds
 * a trailing numeric id into the selection, and every write notifies observers of the URI. call()
 * answers block checks by querying the blocked-number table. install() registers one instance
 * under all three authorities, so they share one database; addContact() writes through the
 * resolver.
 */
package host

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.provider.BlockedNumberContract
import android.provider.CallLog
import android.provider.ContactsContract
import androidx.core.content.contentValuesOf
import androidx.test.core.app.ApplicationProvider
import org.robolectric.shadows.ShadowContentResolver

/**
 * Android's contacts and call-log providers, which Robolectric lacks: each URI path (ids and query
 * left out) is one SQLite table holding the rows a test inserts, queried with the caller's
 * projection, selection and order. Blocked numbers are as Android keeps them: one row per number
 * (a second insert replaces the first), blocking allowed.
 */
class HostProviders : ContentProvider() {
    /**
     * Passing null creates an in-memory database that lasts only as long as this instance, so each
     * install() starts empty.
     */
    private val db = SQLiteDatabase.create(null)

    private fun table(uri: Uri, columns: Iterable<String>?, values: ContentValues? = null): String {
        // The authority is not part of the name, and digit-only segments are dropped. For example,
        // .../contacts/5 maps to "contacts", and .../data/phones maps to "data_phones". Quoting
        // keeps any segment text a valid identifier.
        val name = "\"" + uri.pathSegments.filterNot { s -> s.all(Char::isDigit) }.joinToString("_") + "\""
        db.execSQL("CREATE TABLE IF NOT EXISTS $name (_id INTEGER PRIMARY KEY)")
        // ALTER throws SQLException when the column already exists, and swallowing it makes this
        // "add if missing". A column is INTEGER only if its first value is a Number. Null values
        // and query-only columns become TEXT.
        columns?.forEach { c -> try { db.execSQL("ALTER TABLE $name ADD COLUMN \"$c\" " + if (values?.get(c) is Number) "INTEGER" else "TEXT") } catch (e: SQLException) {} }
        return name
    }

    /**
     * For .../contacts/5 with "starred = 1", this yields "_id = 5 AND (starred = 1)". Without a
     * trailing id, the selection passes through unchanged.
     */
    private fun where(uri: Uri, selection: String?) =
        uri.lastPathSegment?.takeIf { s -> s.all(Char::isDigit) }?.let { id -> "_id = $id" + (selection?.let { " AND ($it)" } ?: "") } ?: selection

    /**
     * Returns the count unchanged after notifying observers of the URI.
     */
    private fun changed(uri: Uri, count: Int) = count.also {
        ApplicationProvider.getApplicationContext<Context>().contentResolver.notifyChange(uri, null)
    }

    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
        try { db.query(table(uri, projection?.asList()), projection, where(uri, selection), args, null, null, order) } catch (e: SQLException) { null }
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val name = table(uri, values!!.keySet(), values)
        // Deleting any row with the same original_number before the insert keeps one row per
        // blocked number.
        if (uri.authority == BlockedNumberContract.AUTHORITY) db.delete(name, "original_number = ?", arrayOf(values.getAsString("original_number")))
        // The result is the request URI with the new row id appended. Observers are notified with
        // a count of 1 whatever insert() returned.
        return Uri.withAppendedPath(uri, db.insert(name, null, values).also { changed(uri, 1) }.toString())
    }
    override fun call(method: String, arg: String?, extras: Bundle?) = Bundle().apply {
        putBoolean("can_block", true)
        // Every call method gets the same reply. If nothing was ever blocked, the original_number
        // column does not exist, so query() returns null and "== true" turns that into false.
        putBoolean("blocked", query(BlockedNumberContract.BlockedNumbers.CONTENT_URI, null, "original_number = ?", arrayOf(arg ?: ""), null)?.use { it.count > 0 } == true)
    }
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) =
        changed(uri, db.update(table(uri, values!!.keySet(), values), values, where(uri, selection), args))
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) =
        changed(uri, db.delete(table(uri, null), where(uri, selection), args))

    companion object {
        /** Installs the providers under the contacts, call-log and blocked-number authorities. */
        fun install(): HostProviders = HostProviders().also { p ->
            listOf(ContactsContract.AUTHORITY, CallLog.AUTHORITY, BlockedNumberContract.AUTHORITY).forEach { ShadowContentResolver.registerProviderInternal(it, p) }
        }

        /** A contact as the contacts provider shows it: its row and one phone row per number. */
        fun addContact(id: Int, name: String, vararg numbers: String, starred: Int = 0) {
            val resolver = ApplicationProvider.getApplicationContext<Context>().contentResolver
            // Integer values create INTEGER columns, and photo_uri as null creates a TEXT column.
            // The contact's _id is set explicitly so phone rows can point at it.
            resolver.insert(ContactsContract.Contacts.CONTENT_URI, contentValuesOf("_id" to id, "display_name" to name,
                "lookup" to "key$id", "starred" to starred, "has_phone_number" to 1, "photo_uri" to null))
            // Each phone row repeats the contact's name, lookup key and starred flag, holds the
            // number in both data1 and data4, and sets data2 to 2.
            numbers.forEach { n -> resolver.insert(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, contentValuesOf(
                "contact_id" to id, "raw_contact_id" to id, "display_name" to name, "lookup" to "key$id", "photo_uri" to null,
                "starred" to starred, "data1" to n, "data4" to n, "data2" to 2, "data3" to null, "is_primary" to 0,
                "mimetype" to ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)) }
        }
    }
}
