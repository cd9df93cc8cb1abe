/*
 * Checks BlockedNumberActivity against the blocked-number provider after the @Before step makes
 * the app default dialer and calls HostProviders.install(). blocked() reads the provider directly,
 * and the tests compare it with the adapter's paged snapshot and with the empty-state text. The
 * cases are adding a number through the sheet and removing it from its row, a cancelled contact
 * pick, and loading thirty rows page by page.
 */
package app.phonecalls.dialer.contacts.settings.activities

import android.app.Activity
import android.provider.BlockedNumberContract
import android.telecom.TelecomManager
import android.view.View
import android.widget.TextView
import androidx.core.content.contentValuesOf
import androidx.test.core.app.ApplicationProvider
import app.phonecalls.dialer.contacts.app.DialerApp
import host.HostProviders
import host.HostRunner
import host.waitFor
import host.withText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(HostRunner::class)
class BlockedNumberActivityTest {
    private val app = ApplicationProvider.getApplicationContext<DialerApp>()

    private fun blocked() = app.contentResolver.query(BlockedNumberContract.BlockedNumbers.CONTENT_URI,
        arrayOf("original_number"), null, null, "original_number")!!.use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }

    @Before
    fun defaultDialer() {
        shadowOf(app.getSystemService(TelecomManager::class.java)).setDefaultDialerPackage(app.packageName)
        HostProviders.install()
    }

    @Test
    fun blockingFromTheSheetAndUnblockingFromTheRowChangeTheProviderAndTheList() {
        val activity = Robolectric.buildActivity(BlockedNumberActivity::class.java).setup().get()
        // Reads the loaded items of the adapter's snapshot, not the rows drawn on screen.
        fun listed() = activity.adapter!!.snapshot().items.map { it.number }
        // The empty text follows the list that is shown, not the one before it.
        fun empty() = activity.binding.txtNoCalls.visibility == View.VISIBLE
        // The provider starts empty, so the empty text must show first.
        waitFor { empty() }
        activity.binding.subtitleText.performClick()
        // Views in the sheet and dialog are found by raw numeric resource ids, taken as they
        // stand.
        ShadowDialog.getLatestDialog().findViewById<View>(2131362684).performClick()
        ShadowDialog.getLatestDialog().apply {
            findViewById<TextView>(2131362111).text = "555"
            findViewById<View>(2131361923).performClick()
        }
        waitFor { listed() == listOf("555") && !empty() }
        // Provider, adapter and empty text are compared in one list, so a failure shows all three
        // at once.
        assertEquals(listOf(listOf("555"), listOf("555"), false), listOf(blocked(), listed(), empty()))

        // The view with this id in the first row removes its number.
        activity.binding.recyclerView.getChildAt(0).findViewById<View>(2131361981).performClick()
        waitFor { listed().isEmpty() && empty() }
        assertEquals(listOf(emptyList<String>(), emptyList<String>(), true), listOf(blocked(), listed(), empty()))
    }

    @Test
    fun aCancelledContactPickLeavesTheListAsItWas() {
        // Inserted before the activity exists, so the initial load must show it.
        app.contentResolver.insert(BlockedNumberContract.BlockedNumbers.CONTENT_URI, contentValuesOf("original_number" to "555"))
        val activity = Robolectric.buildActivity(BlockedNumberActivity::class.java).setup().get()
        waitFor { activity.binding.recyclerView.withText("555") != null }
        // The sheet's contact choice opens the picker, which the user leaves without a pick.
        activity.binding.subtitleText.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(2131362683).performClick()
        // Answers the picker's request with RESULT_CANCELED and no data.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        // The same list stays, refreshed by the one observer (it was built again, fed by a second collector).
        assertTrue(activity.binding.recyclerView.withText("555") != null)
        // A second registration would show here as a count of 2.
        assertEquals(1, shadowOf(app.contentResolver).getContentObservers(BlockedNumberContract.BlockedNumbers.CONTENT_URI).size)
    }

    @Test
    fun eachOfThirtyBlockedNumbersIsListedOnce() {
        (100 until 130).forEach { app.contentResolver.insert(BlockedNumberContract.BlockedNumbers.CONTENT_URI, contentValuesOf("original_number" to "$it")) }
        val activity = Robolectric.buildActivity(BlockedNumberActivity::class.java).setup().get()
        val adapter = activity.adapter!!
        val list = activity.binding.recyclerView
        // A tall list binds every row, and binding a row near the end loads the next page.
        waitFor {
            // Measuring and laying out again each round lets rows from newly loaded pages bind in
            // turn.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 40000)
            // Done only when at least 30 items are counted and none is a placeholder, since the
            // snapshot's items leave placeholders out.
            adapter.itemCount >= 30 && adapter.snapshot().items.size == adapter.itemCount
        }
        // Exact order, each number once.
        assertEquals((100 until 130).map { "$it" }, adapter.snapshot().items.map { it.number })
    }
}
