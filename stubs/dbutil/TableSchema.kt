/*
 * Stand-in for Room 2.7's TableInfo (columns given as pk position, name, type, default, notNull,
 * createdFrom) under the name the generated schema check uses; it hands on to Room 2.6.1's TableInfo.
 */
package dbutil

import androidx.room.util.TableInfo
import app.sqlite.SqlConnection

class TableSchema private constructor(@JvmField val info: TableInfo) {
    @Suppress("UNCHECKED_CAST")
    constructor(name: String, columns: Map<String, ColumnSpec>, foreignKeys: Set<*>, indices: Set<*>) : this(
        TableInfo(name, columns.mapValues { it.value.column },
            foreignKeys as Set<TableInfo.ForeignKey>, indices as Set<TableInfo.Index>)
    )

    override fun equals(other: Any?) = other is TableSchema && info == other.info
    override fun hashCode() = info.hashCode()
    override fun toString() = info.toString()

    class ColumnSpec(primaryKeyPosition: Int, name: String, type: String, defaultValue: String?, notNull: Boolean, createdFrom: Int) {
        @JvmField val column = TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom)
    }

    object Loader {
        @JvmStatic
        fun read(connection: SqlConnection, name: String) =
            TableSchema(TableInfo.read((connection as SupportConnection).db, name))
    }
}
