/*
 * Stand-in for Room 2.7's connection over a SupportSQLiteDatabase (androidx.room.driver): an
 * app.sqlite.SqlConnection whose statements run on the served androidx.sqlite database. A statement
 * that reads (SELECT, PRAGMA, WITH) steps through a cursor; any other one runs once per step().
 */
package dbutil

import android.database.Cursor
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteDatabase
import app.sqlite.SqlConnection
import app.sqlite.SqlStatement

class SupportConnection(@JvmField val db: SupportSQLiteDatabase) : SqlConnection {
    override fun prepare(sql: String): SqlStatement = Statement(db, sql)

    /**
     * Leaves the database open, unlike Room's connection over a SupportSQLiteDatabase, whose
     * close() closes it.
     */
    override fun close() {}

    private class Statement(val db: SupportSQLiteDatabase, val sql: String) : SqlStatement {
        private val args = HashMap<Int, Any?>()
        private var cursor: Cursor? = null
        private val isQuery = sql.trimStart().take(6).uppercase().let {
            it.startsWith("SELECT") || it.startsWith("PRAGMA") || it.startsWith("WITH")
        }

        private fun bindings(): Array<Any?> = Array(args.keys.maxOrNull() ?: 0) { args[it + 1] }
        private fun cursor(): Cursor = cursor ?: db.query(SimpleSQLiteQuery(sql, bindings())).also { cursor = it }

        override fun bindNull(index: Int) { args[index] = null }
        override fun bindText(index: Int, value: String) { args[index] = value }
        override fun bindLong(index: Int, value: Long) { args[index] = value }
        override fun bindBlob(index: Int, value: ByteArray) { args[index] = value }

        override fun step(): Boolean {
            if (isQuery) return cursor().moveToNext()
            db.execSQL(sql, bindings())
            return false
        }

        override fun getColumnCount(): Int = cursor().columnCount
        override fun getColumnName(index: Int): String = cursor().getColumnName(index)
        override fun isNull(index: Int): Boolean = cursor().isNull(index)
        override fun getText(index: Int): String = cursor().getString(index)
        override fun getLong(index: Int): Long = cursor().getLong(index)
        override fun getBlob(index: Int): ByteArray = cursor().getBlob(index)

        override fun reset() {
            cursor?.close()
            cursor = null
        }

        override fun close() = reset()
    }
}
