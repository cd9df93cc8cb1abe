/*
 * Handles list-item clicks for two screens, chosen by kind: switching the call's audio route from
 * a bottom sheet, or copying a contact's phone number to the clipboard.
 */
package app.contacts.loaders

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.phonecalls.dialer.contacts.R
import app.phonecalls.dialer.contacts.activities.ContactDetailActivity
import app.calls.CallManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import models.AudioRoute
import models.CallRequest
import app.dialer.util.getStringResource
import app.dialer.util.showToast

/**
 * With kind 0, target must be a BottomSheetDialog and values AudioRoute; any other kind needs a
 * ContactDetailActivity and CallRequest values, or the casts throw ClassCastException.
 */
class UiActionHandler(
    val target: Any,
    val kind: Int
) : (Any) -> Unit {

    /** The route sheet's item click, as its adapter's click handler calls it. */
    fun onItemClick(value: Any) = invoke(value)

    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                val entry = value as AudioRoute

                val route = CallManager.getCallAudioRoute()

                // only switch when the selected route differs from the current one
                if (route == null || route.route != entry.route) {
                    // With no in-call service nothing is switched, but the sheet is still
                    // dismissed.
                    CallManager.inCallService?.setAudioRoute(entry.route)
                }

                (target as BottomSheetDialog).dismiss()
            }
            else -> {
                val request = value as CallRequest

                val activity = target as ContactDetailActivity
                val number = request.number

                // An empty number copies nothing and shows no toast.
                if (number.isNotEmpty()) {
                    val cm = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    cm.setPrimaryClip(ClipData.newPlainText("label", number))

                    // The string resource's format placeholder receives the number.
                    val message = String.format(
                        getStringResource(R.string.label_phone_number_added_to_clipboard, activity),
                        number
                    )
                    activity.showToast(message)
                }
            }
        }
    }
}
