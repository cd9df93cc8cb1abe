package app.phonecalls.dialer.contacts.services

import android.telecom.Call
import android.telecom.CallAudioState
import android.telecom.InCallService
import app.calls.CallManager
import app.calls.CallServiceController

/**
 * The app's in-call service: Android binds it while this app is the default dialer and hands it
 * each call, which it keeps in [CallManager] and shows on the call screen.
 */
class DialerCallService : InCallService() {

    companion object {
        @JvmField
        val stability = 0
    }

    private val controller by lazy { CallServiceController(this) }

    override fun onCallAdded(call: Call) {
        super.onCallAdded(call)
        CallManager.inCallService = this
        CallManager.onCallAdded(call)
        controller.onCallAdded(call)
    }

    override fun onCallRemoved(call: Call) {
        super.onCallRemoved(call)
        CallManager.onCallRemoved(call)
        controller.onCallRemoved(call)
    }

    override fun onCallAudioStateChanged(audioState: CallAudioState?) {
        super.onCallAudioStateChanged(audioState)
        CallManager.onAudioStateChanged(audioState)
    }

    override fun onCanAddCallChanged(canAddCall: Boolean) {
        super.onCanAddCallChanged(canAddCall)
        CallManager.onCanAddCallChanged(canAddCall)
    }

    override fun onDestroy() {
        controller.release()
        if (CallManager.inCallService == this) CallManager.inCallService = null
        super.onDestroy()
    }
}
