/*
 * Tests the recents tab, which MainActivity shows at start, over a call log written through the
 * content resolver. The test lists two calls, then deletes one through its row's swipe action and
 * checks the call log. It writes that call back and switches to the missed filter. Finally it
 * checks that the choice is saved under default_recent and that a new MainActivity keeps it.
 */
package contacts.fragments

import android.Manifest
import android.provider.CallLog
import android.view.View
import androidx.core.content.contentValuesOf
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.phonecalls.dialer.contacts.R
import app.phonecalls.dialer.contacts.activities.MainActivity
import app.phonecalls.dialer.contacts.app.DialerApp
import host.HostProviders
import host.HostRunner
import host.waitFor
import host.withText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(HostRunner::class)
class RecentFragmentTest {

    @Test
    fun theRecentsTabListsTheCallLogDeletesACallAndTheMissedFilterSticks() {
        val app = ApplicationProvider.getApplicationContext<DialerApp>()
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG,
            Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.POST_NOTIFICATIONS)
        HostProviders.install()
        // Milliseconds in a day. Row i is dated i days back, so 5550, the missed call, is from now
        // and 7770, the incoming one, is from a day before.
        val day = 86_400_000L
        listOf("5550" to CallLog.Calls.MISSED_TYPE, "7770" to CallLog.Calls.INCOMING_TYPE).forEachIndexed { i, (number, type) ->
            app.contentResolver.insert(CallLog.Calls.CONTENT_URI, contentValuesOf("number" to number, "type" to type,
                "date" to System.currentTimeMillis() - i * day, "duration" to 10, "countryiso" to "US", "new" to 1,
                "photo_uri" to null, "subscription_id" to null))
        }

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = main.window.decorView
        // Both numbers must be on screen before the rows are searched, since only the first two
        // children are looked at below.
        waitFor { root.withText("5550") != null && root.withText("7770") != null }
        assertNotNull(root.withText("5550"))
        assertNotNull(root.withText("7770"))

        // A row's delete action (behind the swipe) removes that call from the call log.
        (0 until 2).map { main.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(it) }
            .first { it.withText("7770") != null }.findViewById<View>(R.id.action_layout).performClick()
        waitFor { root.withText("7770") == null }
        assertNull(root.withText("7770"))
        // A query with null projection and selection counts every call-log row; one row left means
        // only the 7770 call was deleted.
        assertEquals(1, app.contentResolver.query(CallLog.Calls.CONTENT_URI, null, null, null, null)!!.use { it.count })
        // The incoming call is written back so that the missed filter has a call that is not
        // missed to hide.
        app.contentResolver.insert(CallLog.Calls.CONTENT_URI, contentValuesOf("number" to "7770", "type" to CallLog.Calls.INCOMING_TYPE,
            "date" to System.currentTimeMillis() - 86_400_000L, "duration" to 10, "countryiso" to "US", "new" to 1))
        waitFor { root.withText("7770") != null }

        root.withText(app.getString(R.string.recents_missed))!!.performClick()
        waitFor { root.withText("7770") == null }
        assertNull(root.withText("7770"))
        assertNotNull(root.withText("5550"))
        // The filter choice is stored as "missed" in the "<package>_myprefs" file, and the next
        // start of the screen shows only missed calls.
        assertEquals("missed", app.getSharedPreferences("${app.packageName}_myprefs", 0).getString("default_recent", null))

        // The next start of the screen keeps the missed filter.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get().window.decorView
        waitFor { again.withText("5550") != null }
        assertNotNull(again.withText("5550"))
        assertNull(again.withText("7770"))
    }
}
