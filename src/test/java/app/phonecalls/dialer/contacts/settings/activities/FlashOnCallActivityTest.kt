/*
 * Sets every flash-on-call option in FlashOnCallActivity and adds a typed number, then builds a
 * second activity to check that all of it was saved and reloaded. Finally shouldFlashForCall is
 * run for two callers, so the same saved settings decide whether the torch would flash.
 */
package app.phonecalls.dialer.contacts.settings.activities

import android.widget.TextView
import app.dialer.util.shouldFlashForCall
import host.HostRunner
import host.waitFor
import kotlinx.coroutines.runBlocking
import model.CallerInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

@RunWith(HostRunner::class)
class FlashOnCallActivityTest {

    @Test
    fun theChosenSettingsAndAnAddedNumberPersistAndDecideTheFlash() {
        val first = Robolectric.buildActivity(FlashOnCallActivity::class.java).setup().get()
        with(first.binding) {
            enabledSwitch.performClick()
            flashOnSlider.value = 5f // tenths of a second: 0.5 s
            favoritesCheckbox.performClick()
            allCheckbox.performClick() // unknown callers only
            btnAdd.performClick()
        }
        ShadowDialog.getLatestDialog().findViewById<TextView>(2131362684).performClick() // "type a number"
        ShadowDialog.getLatestDialog().apply {
            findViewById<TextView>(2131362111).text = "5550123"
            findViewById<TextView>(2131361923).performClick()
        }
        // Waits for the added number in the adapter before a second screen is built.
        waitFor { first.adapter.contacts.any { it.nameOrNumber == "5550123" } }

        // A new screen (after a restart) shows what was chosen.
        val again = Robolectric.buildActivity(FlashOnCallActivity::class.java).setup().get()
        waitFor { again.adapter.contacts.any { it.nameOrNumber == "5550123" } }
        with(again.binding) {
            // One click each on the favorites and all boxes left both unchecked, and unknown stays
            // checked.
            assertEquals(
                listOf(true, 5f, true, false, false, true),
                listOf(enabledSwitch.isChecked, flashOnSlider.value, unknownCheckbox.isChecked, favoritesCheckbox.isChecked,
                    allCheckbox.isChecked, again.adapter.contacts.any { it.nameOrNumber == "5550123" })
            )
        }

        // The ringing call reads them: an unknown caller flashes, a known one (not starred) doesn't.
        val unknown = CallerInfo().apply { number = "5550199" }
        // contactId 7 and isUnknown false make this caller known; it is neither starred nor the
        // added number, so it must not flash.
        val known = CallerInfo().apply { number = "5550100"; contactId = 7; isUnknown = false }
        assertEquals(listOf(true, false), runBlocking { listOf(shouldFlashForCall(again, unknown), shouldFlashForCall(again, known)) })
    }
}
