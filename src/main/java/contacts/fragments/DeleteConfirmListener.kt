/*
 * Dismisses the dialog, then on an IO coroutine deletes from the system call log every row whose
 * id belongs to an entry of the fragment's filtered list. If anything in that work throws, it
 * shows the delete error toast instead.
 */
package contacts.fragments

import android.content.DialogInterface
import android.provider.CallLog
import app.dialer.util.showToastResource
import app.phonecalls.dialer.contacts.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Confirmation listener that deletes all call log entries of the recent list.
 */
class DeleteConfirmListener(
    private val fragment: RecentFragment
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface?, i: Int) {
        di?.dismiss()
        CoroutineScope(Dispatchers.IO).launch {
            val ctx = fragment.mContext
            // The list is read when the coroutine runs, not when the button is clicked.
            val selectedCalls = fragment.filteredList

            try {
                // Each entry adds its own id and then its grouped callLogIds; entries with id 5
                // and callLogIds [6, 7] give [5, 6, 7].
                val ids = mutableListOf<Any>()
                for (entry in selectedCalls) {
                    ids.add(entry.id)
                    ids.addAll(entry.callLogIds)
                }

                val formattedIds = ids.joinToString()
                // joinToString separates with ", ", so [5, 6, 7] becomes "_id IN (5, 6, 7)".
                val where = "${CallLog.Calls._ID} IN ($formattedIds)"
                ctx.contentResolver.delete(CallLog.Calls.CONTENT_URI, where, null)
            } catch (e: Exception) {
                showToastResource(R.string.delete_error, ctx)
            }
        }
    }
}
