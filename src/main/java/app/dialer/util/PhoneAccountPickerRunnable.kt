package app.dialer.util

import android.app.AlertDialog
import android.content.Context
import android.provider.Settings
import android.view.WindowManager
import app.phonecalls.dialer.contacts.R

class PhoneAccountPickerRunnable(
    val context: Context,
    val phoneNumber: String,
    val useOverlay: Boolean
) : Runnable {
    override fun run() {
        // Open a dialog that prompts the user to choose which sim-card
        // to place the call with.
        context.getCallCapableSimAccounts().let {
            // The item order matches the account list, so the clicked index maps straight to an
            // account.
            val builder = AlertDialog.Builder(context)
            builder.setTitle(getStringResource(R.string.dialog_select_sim_call, context))

            // Map all the available sim-cards
            val symNames = mutableListOf<CharSequence>().apply {
                // Items read like "1.  Label (address)"; the parenthesized address is left out
                // when blank.
                for (i in it.indices) {
                    it[i].address.let { address ->
                        add(
                            "${i + 1}.  ${it[i].label} " + "${if (!address.isBlank()) "($address)" else ""}"
                        )
                    }
                }
            }.toTypedArray()

            // Launch call via the selected sim-card
            builder.setItems(symNames, PhoneAccountClickListener(context, it, phoneNumber))
            builder.create().apply {
                // Enable interaction with the dialog
                setCancelable(true)
                setCanceledOnTouchOutside(true)

                // Show the dialog as an overlay if the user has the
                // overlay grant and the flag is true
                if (useOverlay) {
                    // With useOverlay set but without the overlay permission, the dialog is never
                    // shown.
                    if (Settings.canDrawOverlays(context)) {
                        // Create overlay
                        window?.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)

                        // Show dialog
                        show()
                    }
                }

                // Show the dialog if the flag is false
                if (!useOverlay) {
                    // Without the overlay flag the dialog shows as a normal window.
                    show()
                }
            }
        }
    }
}
