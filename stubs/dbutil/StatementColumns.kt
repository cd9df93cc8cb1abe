/*
 * Stand-in for Room 2.7's SQLiteStatementUtil.getColumnIndexOrThrow under the name the generated
 * DAO code uses.
 */
package dbutil

import app.sqlite.SqlStatement

object StatementColumns {
    @JvmStatic
    fun columnIndex(statement: SqlStatement, name: String): Int {
        for (i in 0 until statement.getColumnCount()) {
            if (statement.getColumnName(i) == name) return i
        }
        throw IllegalArgumentException("Column '$name' does not exist")
    }
}
