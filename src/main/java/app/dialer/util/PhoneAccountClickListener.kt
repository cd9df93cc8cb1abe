package app.dialer.util

import android.content.Context
import android.content.DialogInterface
import model.PhoneAccountEntry

class PhoneAccountClickListener(
    val context: Context, val accounts: ArrayList<PhoneAccountEntry>,
    val phoneNumber: String
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Close the dialog
        dialog.dismiss()

        // Obtain the user selected sim phone account
        // and launch the call
        accounts[which].handle.let {
            // which indexes accounts in the same order as the dialog items.
            placeCall2(context, it, phoneNumber)
        }
    }
}
