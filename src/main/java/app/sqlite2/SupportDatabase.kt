/*
 * A database connection contract covering transaction control, statement compilation, raw SQL and
 * queries. query takes a SqlQuery so that the SQL text and its bound arguments travel together.
 * The read-only transaction defaults to an ordinary one.
 */
package app.sqlite2

import android.database.Cursor
import java.io.Closeable

interface SupportDatabase : Closeable {

    val isOpen: Boolean

    fun isWriteAheadLoggingEnabled(): Boolean
    fun setTransactionSuccessful()
    fun endTransaction()

    fun beginTransactionNonExclusive()
    fun inTransaction(): Boolean

    fun compileStatement(sql: String): SqlStatement

    fun execSql(sql: String)

    fun query(query: SqlQuery): Cursor

    fun execWithArgs(bindArgs: Array<Any?>)

    fun beginTransaction()

    // Falls back to a regular transaction
    fun beginTransactionReadOnly() {
        beginTransaction()
    }

}
