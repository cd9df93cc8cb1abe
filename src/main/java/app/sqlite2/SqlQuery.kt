/*
 * Pairs SQL text with a bind step that fills its parameters through a SqlBinder.
 */
package app.sqlite2

interface SqlQuery {


    fun getSql(): String

    fun bind(statement: SqlBinder)

}
