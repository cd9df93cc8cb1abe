/*
 * Holds one active call and one call on hold, as a CallState.
 */
package app.calls

import android.telecom.Call

class ActiveAndOnHoldCallsState(val activeCall: Call, val onHoldCall: Call) : CallState()
