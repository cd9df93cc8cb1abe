/*
 * Wraps the single Call in progress as a CallState.
 */
package app.calls

import android.telecom.Call

internal class SingleCallState(val call: Call) : CallState()
