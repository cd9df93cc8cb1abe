/*
 * Closable connection that turns SQL text into statements through prepare.
 */
package app.sqlite

interface SqlConnection : AutoCloseable {
    fun prepare(sql: String): SqlStatement
}
