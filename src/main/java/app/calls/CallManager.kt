package app.calls

import android.telecom.Call
import android.telecom.CallAudioState
import android.telecom.InCallService
import android.telecom.VideoProfile
import calls.OUTGOING_STATES
import calls.getCallState
import calls.hasCapability
import calls.isIncoming
import models.AudioRoute
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The calls Android hands to the in-call service, the one the screen shows first ([call]) and the
 * listeners told of each change.
 */
object CallManager {
    /** The primary call: a ringing call first, then one being placed, then an active one. */
    @JvmField
    var call: Call? = null

    @JvmField
    val calls = ArrayList<Call>()

    var inCallService: InCallService? = null

    private val listeners = CopyOnWriteArrayList<CallStateListener>()

    private val callback = object : Call.Callback() {
        override fun onStateChanged(call: Call, state: Int) = updateState()
        override fun onDetailsChanged(call: Call, details: Call.Details) = updateState()
        override fun onChildrenChanged(call: Call, children: MutableList<Call>) = updateState()
        override fun onConferenceableCallsChanged(call: Call, conferenceableCalls: MutableList<Call>) = updateState()
    }

    fun onCallAdded(call: Call) {
        if (!calls.contains(call)) calls.add(call)
        call.registerCallback(callback)
        updateState()
    }

    fun onCallRemoved(call: Call) {
        call.unregisterCallback(callback)
        calls.remove(call)
        updateState()
    }

    fun onAudioStateChanged(audioState: CallAudioState?) {
        val route = AudioRoute.fromRoute(audioState?.route)
        listeners.forEach { it.onAudioStateChanged(route) }
    }

    fun onCanAddCallChanged(canAddCall: Boolean) {
        listeners.forEach { it.onCanAddCallChanged(canAddCall) }
    }

    private fun updateState() {
        val primary = findPrimaryCall()
        if (primary != call) {
            call = primary
            listeners.forEach { it.onPrimaryCallChanged(primary) }
        }
        listeners.forEach { it.onStateChanged() }
    }

    /** The calls that are not part of a conference, in the order they came. */
    private fun topCalls(): List<Call> = calls.filter { it.parent == null && getCallState(it) != Call.STATE_DISCONNECTED }

    private fun findPrimaryCall(): Call? {
        val top = topCalls()
        return top.firstOrNull { isIncoming(it) }
            ?: top.firstOrNull { getCallState(it) in OUTGOING_STATES }
            ?: top.firstOrNull { getCallState(it) == Call.STATE_ACTIVE }
            ?: top.firstOrNull()
    }

    fun addListener(listener: CallStateListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: CallStateListener) {
        listeners.remove(listener)
    }

    fun getPhoneState(): CallState {
        val top = topCalls()
        val primary = call?.takeIf { it in top } ?: top.firstOrNull()
        return when {
            primary == null -> NoCall
            top.size == 1 -> SingleCallState(primary)
            else -> ActiveAndOnHoldCallsState(primary, top.first { it != primary })
        }
    }

    /** The state of the primary call, or null without a call. */
    fun getState(): Int? = call?.let { getCallState(it) }

    fun getCallAudioRoute(): AudioRoute? = AudioRoute.fromRoute(inCallService?.callAudioState?.route)

    /** The routes the call can take now. */
    fun getSupportedAudioRoutes(): Array<AudioRoute> {
        val mask = inCallService?.callAudioState?.supportedRouteMask ?: return arrayOf()
        return AudioRoute.entries.filter { mask and it.route == it.route }.toTypedArray()
    }

    /** Rejects a ringing call, with the text as a reply when asked; any other call is hung up. */
    fun reject(text: String?, withMessage: Boolean) {
        val call = call ?: return
        if (isIncoming(call)) call.reject(withMessage, text) else call.disconnect()
    }

    /** Hangs up the active call and answers the ringing one. */
    fun endActiveAndAnswer() {
        calls.firstOrNull { getCallState(it) == Call.STATE_ACTIVE }?.disconnect()
        calls.firstOrNull { isIncoming(it) }?.answer(VideoProfile.STATE_AUDIO_ONLY)
    }

    fun toggleMute() {
        val service = inCallService ?: return
        service.setMuted(service.callAudioState?.isMuted != true)
    }

    fun toggleHold() {
        val call = call ?: return
        if (getCallState(call) == Call.STATE_HOLDING) call.unhold() else call.hold()
    }

    /** Joins the primary call with the other one into a conference. */
    fun merge() {
        val call = call ?: return
        val conferenceable = call.conferenceableCalls
        if (conferenceable.isNotEmpty()) call.conference(conferenceable.first())
        else if (hasCapability(call, Call.Details.CAPABILITY_MERGE_CONFERENCE)) call.mergeConference()
    }

    /** Makes the held call the active one. */
    fun swap() {
        val call = call ?: return
        if (hasCapability(call, Call.Details.CAPABILITY_SWAP_CONFERENCE)) call.swapConference()
        else topCalls().firstOrNull { getCallState(it) == Call.STATE_HOLDING }?.unhold()
    }
}
