@file:JvmName("CallUtils")

package calls

import android.os.Build
import android.telecom.Call

/** The states of a call that is being placed and not yet answered. */
val OUTGOING_STATES = arrayOf(Call.STATE_NEW, Call.STATE_DIALING, Call.STATE_CONNECTING, Call.STATE_SELECT_PHONE_ACCOUNT)

/** The call's state; a missing call counts as disconnected. */
@Suppress("DEPRECATION")
fun getCallState(call: Call?): Int = when {
    call == null -> Call.STATE_DISCONNECTED
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> call.details.state
    else -> call.state
}

fun hasCapability(call: Call?, capability: Int): Boolean = call?.details?.can(capability) == true

fun isConference(call: Call?): Boolean = call?.details?.hasProperty(Call.Details.PROPERTY_CONFERENCE) == true

fun isIncoming(call: Call?): Boolean = getCallState(call) == Call.STATE_RINGING
