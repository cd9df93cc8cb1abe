/*
 * Opens a connection to the database at the given path.
 */
package app.sqlite

interface SqlDriver {
    fun open(path: String): SqlConnection
}
