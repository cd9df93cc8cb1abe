/*
 * Follows one call-button style from the grid in CallButtonActivity through the
 * SetCallButtonActivity preview and back, then checks the swap switch. Both activities are built
 * separately under Robolectric, so the preview's result is handed to the grid by hand. The saved
 * position is read from preferences and from the adapter, and the switch from a freshly built
 * grid.
 */
package app.phonecalls.dialer.contacts.settings.activities

import android.app.Activity
import app.adapters.CallButtonAdapter
import app.dialer.util.getPrefBoolean
import app.dialer.util.getPrefInt
import host.HostRunner
import host.RemoteValues
import host.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(HostRunner::class)
class CallButtonActivityTest {
    @get:Rule
    val remote = RemoteValues()

    @Test
    fun styleThreeAppliedFromThePreviewIsSavedAndSelectedAndTheSwapSwitchPersists() {
        // The values an earlier start fetched and activated: the styles are offered.
        remote.set("""{"callButtons": "1"}""")
        val grid = Robolectric.buildActivity(CallButtonActivity::class.java).setup().get()
        // Waits until position 3 is bound before tapping its card.
        waitFor { grid.binding.recyclerView.findViewHolderForAdapterPosition(3) != null }
        (grid.binding.recyclerView.findViewHolderForAdapterPosition(3) as CallButtonAdapter.CallButtonViewHolder).binding.card.performClick()

        val open = shadowOf(grid).nextStartedActivityForResult
        val preview = Robolectric.buildActivity(SetCallButtonActivity::class.java, open.intent).setup().get()
        preview.binding.button.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(preview).resultCode)
        // Hands the preview's own result code and data to the grid's pending request.
        shadowOf(grid).receiveResult(open.intent, shadowOf(preview).resultCode, shadowOf(preview).resultIntent)
        waitFor { grid.adapter!!.selectedPosition == 3 }
        // Both the saved preference and the adapter's selection must be 3.
        assertEquals(listOf(3, 3), listOf(grid.getPrefInt(0, "call_button_position"), grid.adapter!!.selectedPosition))

        grid.binding.enableSwitch.performClick()
        waitFor { grid.getPrefBoolean("swap_buttons", false) }
        // A newly built grid must read the saved swap flag.
        assertEquals(true, Robolectric.buildActivity(CallButtonActivity::class.java).setup().get().binding.enableSwitch.isChecked)
    }
}
