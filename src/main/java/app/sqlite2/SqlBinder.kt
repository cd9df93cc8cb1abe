/*
 * Binds null, floating-point, integer, text and blob values to a statement's parameters by index,
 * and is closed when done.
 */
package app.sqlite2

import java.io.Closeable

interface SqlBinder : Closeable {

    fun bindNull(index: Int)


    fun bindDouble(index: Int, value: Double)

    fun bindLong(index: Int, value: Long)

    fun bindString(index: Int, value: String)

    fun bindBlob(index: Int, value: ByteArray)

}
