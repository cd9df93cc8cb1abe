/*
 * The CallState singleton for when no call is present.
 */
package app.calls

data object NoCall : CallState()
