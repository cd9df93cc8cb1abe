/*
 * Drives the quick-response screen through adding, editing and deleting a response. After each
 * step it checks both the rows stored through the dialer DAO and the rows the screen's adapter
 * holds. Three local helpers share the one activity: saved reads the stored table, listed reads
 * the adapter, and sheet types into the latest dialog and taps its save view. Each step therefore
 * opens a sheet, fills it, waits for the list to change and then asserts.
 */
package app.phonecalls.dialer.contacts.settings.activities

import android.view.View
import android.widget.TextView
import app.dialer.util.getDialerDao
import app.phonecalls.dialer.contacts.R
import host.HostRunner
import host.waitFor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

@RunWith(HostRunner::class)
class QuickResponseActivityTest {

    @Test
    fun addingEditingAndDeletingChangeTheTableAndTheList() {
        val activity = Robolectric.buildActivity(QuickResponseActivity::class.java).setup().get()
        val dao = activity.getDialerDao()
        // The DAO query runs on the IO dispatcher and blocks the test until the rows come back.
        // Counting matches, rather than only checking that one exists, also catches a duplicated
        // row.
        fun saved(text: String) = runBlocking(Dispatchers.IO) { dao.getAllQuickResponses() }.count { it.text == text }
        fun listed(text: String) = activity.adapter.responses.count { it.text == text }
        fun sheet(text: String) = ShadowDialog.getLatestDialog().apply {
            findViewById<TextView>(R.id.quick_reply_input).text = text
            findViewById<TextView>(R.id.quick_reply_save).performClick()
        }

        activity.binding.button1.performClick()
        sheet("On my way")
        waitFor { listed("On my way") == 1 }
        assertEquals(listOf(1, 1), listOf(saved("On my way"), listed("On my way")))

        // A row's button opens the sheet with that response to edit.
        activity.binding.recycler.measure(0, 0); activity.binding.recycler.layout(0, 0, 1080, 2000)
        // The recycler was measured and laid out just above so that it has view holders; without
        // that, findViewHolderForAdapterPosition can give null for this row.
        val row = activity.adapter.responses.indexOfFirst { it.text == "On my way" }
        activity.binding.recycler.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(2131361981).performClick()
        sheet("Running late")
        waitFor { listed("Running late") == 1 }
        // The counts 0, 1, 0, 1 show that the edit replaced the old text in both the table and the
        // list instead of adding a second row.
        assertEquals(listOf(0, 1, 0, 1), listOf(saved("On my way"), saved("Running late"), listed("On my way"), listed("Running late")))

        // Tapping the row deletes it.
        val edited = activity.adapter.responses.indexOfFirst { it.text == "Running late" }
        activity.binding.recycler.findViewHolderForAdapterPosition(edited)!!.itemView.performClick()
        waitFor { listed("Running late") == 0 }
        assertEquals(listOf(0, 0), listOf(saved("Running late"), listed("Running late")))
    }
}
