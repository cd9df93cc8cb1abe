/*
 * Prepared statement: bind parameters by index, step through result rows reading columns by index,
 * then reset or close.
 */
package app.sqlite

interface SqlStatement : AutoCloseable {
    fun bindNull(index: Int)
    fun bindText(index: Int, value: String)
    fun bindLong(index: Int, value: Long)
    fun bindBlob(index: Int, value: ByteArray)

    fun step(): Boolean

    fun getColumnCount(): Int
    fun getColumnName(index: Int): String
    fun isNull(index: Int): Boolean
    fun getText(index: Int): String
    fun getLong(index: Int): Long
    /**
     * Always reads column 0, and any non-zero value counts as true.
     */
    fun getBoolean(): Boolean = getLong(0) != 0L
    fun getBlob(index: Int): ByteArray

    fun reset()
    override fun close()
}
