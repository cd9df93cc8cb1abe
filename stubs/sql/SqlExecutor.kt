/*
 * Stand-in for androidx.sqlite's SQLite.execSQL(connection, sql) under the name the generated
 * schema code uses.
 */
package sql

import app.sqlite.SqlConnection

object SqlExecutor {
    @JvmStatic
    fun execute(connection: SqlConnection, sql: String) {
        connection.prepare(sql).use { it.step() }
    }
}
