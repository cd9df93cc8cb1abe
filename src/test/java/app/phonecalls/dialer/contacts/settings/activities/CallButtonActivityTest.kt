package app.phonecalls.dialer.contacts.settings.activities

import android.app.Activity
import app.adapters.CallButtonAdapter
import app.dialer.util.getPrefBoolean
import app.dialer.util.getPrefInt
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import host.HostRunner
import host.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(HostRunner::class)
class CallButtonActivityTest {
    private val remoteFile = File.createTempFile("remote_config", ".json").also { System.setProperty("remoteconfig.file", it.path) }

    @After
    fun clearRemoteValues() {
        // The Remote Config instance outlives the test: leave it with no remote values.
        remoteFile.writeText("{}")
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        System.clearProperty("remoteconfig.file")
        remoteFile.delete()
    }

    @Test
    fun styleThreeAppliedFromThePreviewIsSavedAndSelectedAndTheSwapSwitchPersists() {
        // The values an earlier start fetched and activated: the styles are offered.
        remoteFile.writeText("""{"callButtons": "1"}""")
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        val grid = Robolectric.buildActivity(CallButtonActivity::class.java).setup().get()
        waitFor { grid.binding.recyclerView.findViewHolderForAdapterPosition(3) != null }
        (grid.binding.recyclerView.findViewHolderForAdapterPosition(3) as CallButtonAdapter.CallButtonViewHolder).binding.card.performClick()

        val open = shadowOf(grid).nextStartedActivityForResult
        val preview = Robolectric.buildActivity(SetCallButtonActivity::class.java, open.intent).setup().get()
        preview.binding.button.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(preview).resultCode)
        shadowOf(grid).receiveResult(open.intent, shadowOf(preview).resultCode, shadowOf(preview).resultIntent)
        waitFor { grid.adapter!!.selectedPosition == 3 }
        assertEquals(listOf(3, 3), listOf(grid.getPrefInt(0, "call_button_position"), grid.adapter!!.selectedPosition))

        grid.binding.enableSwitch.performClick()
        waitFor { grid.getPrefBoolean("swap_buttons", false) }
        assertEquals(true, Robolectric.buildActivity(CallButtonActivity::class.java).setup().get().binding.enableSwitch.isChecked)
    }
}
