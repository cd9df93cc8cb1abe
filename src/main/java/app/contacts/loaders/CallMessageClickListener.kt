package app.contacts.loaders

import android.content.DialogInterface
import app.calls.CallManager
import app.phonecalls.dialer.contacts.activities.CallScreenActivity

/** The quick response chosen in the call screen's dialog rejects the ringing call with its text. */
class CallMessageClickListener(
    private val activity: CallScreenActivity,
    private val texts: Array<String?>
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        CallManager.reject(texts[which], true)
        dialog.dismiss()
    }
}
