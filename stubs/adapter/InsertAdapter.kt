/*
 * Stand-in for Room 2.7's EntityInsertAdapter under the name the generated DAO code uses: the
 * subclass gives the INSERT text and binds one entity; insert prepares, binds and steps it.
 */
package adapter

import app.sqlite.SqlConnection
import app.sqlite.SqlStatement

abstract class InsertAdapter(@JvmField val kind: Int) {
    abstract fun createQuery(): String
    abstract fun bind(sqlStatement: SqlStatement, obj: Any?)

    fun insert(connection: SqlConnection, entity: Any?) {
        connection.prepare(createQuery()).use { bind(it, entity); it.step() }
    }

    fun insert(connection: SqlConnection, entities: Iterable<*>?) {
        if (entities == null) return
        connection.prepare(createQuery()).use {
            for (entity in entities) {
                bind(it, entity)
                it.step()
                it.reset()
            }
        }
    }
}
