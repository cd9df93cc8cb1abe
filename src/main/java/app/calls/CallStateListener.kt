package app.calls

import android.telecom.Call
import models.AudioRoute

/** Told by [CallManager] of each change of the calls; override what is needed. */
abstract class CallStateListener {
    open fun onStateChanged() {}
    open fun onAudioStateChanged(audioRoute: AudioRoute?) {}
    open fun onCanAddCallChanged(canAddCall: Boolean) {}
    open fun onPrimaryCallChanged(call: Call?) {}
}
