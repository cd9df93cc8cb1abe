/*
 * A compiled statement that adds three execute forms to parameter binding: one returns nothing,
 * one an Int and one a Long.
 */
package app.sqlite2

interface SqlStatement : SqlBinder {

    fun execute()

    fun executeUpdateDelete(): Int

    fun executeInsert(): Long

}
