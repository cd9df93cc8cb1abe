package contacts.fragments

import android.content.DialogInterface

/**
 * Click listener that cancels the dialog.
 */
class DialogCancelListener : DialogInterface.OnClickListener {
    /**
     * cancel() rather than dismiss(), so the dialog's cancel listener also runs.
     */
    override fun onClick(di: DialogInterface, i: Int) {
        di.cancel()
    }
}
