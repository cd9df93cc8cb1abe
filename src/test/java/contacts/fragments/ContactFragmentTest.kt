/*
 * Tests the contacts tab of MainActivity over contacts served by HostProviders. contactsTab grants
 * the contacts and notification permissions and adds one contact per name, numbered 5551, 5552 and
 * so on. It then starts MainActivity and taps the tab. The tests wait for rows to appear, filter
 * with the search field, open a contact's details and jump through the list with the letter side
 * bar.
 */
package contacts.fragments

import android.Manifest
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.phonecalls.dialer.contacts.R
import app.phonecalls.dialer.contacts.activities.ContactDetailActivity
import app.phonecalls.dialer.contacts.activities.MainActivity
import app.phonecalls.dialer.contacts.app.DialerApp
import host.HostProviders
import host.HostRunner
import host.waitFor
import host.withText
import models.UserContact
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(HostRunner::class)
class ContactFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<DialerApp>()

    /** MainActivity with its contacts tab tapped, over the contacts [names] (numbers 5551, 5552, ...). */
    private fun contactsTab(vararg names: String): MainActivity {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.POST_NOTIFICATIONS)
        HostProviders.install()
        // Ids start at 1, so the i-th name gets id i + 1 and the number "555" followed by that id.
        names.forEachIndexed { i, name -> HostProviders.addContact(i + 1, name, "555${i + 1}") }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.menu_contact).performClick()
        return main
    }

    @Test
    fun theContactsTabListsContactsFiltersThemAndOpensDetails() {
        val main = contactsTab("Ann", "Bob", "Dan")
        val root = main.window.decorView
        waitFor { root.withText("Dan") != null }
        listOf("Ann", "Bob", "Dan").forEach { assertNotNull(it, root.withText(it)) }

        // "an" occurs in Ann and Dan but not in Bob, so only Bob's row should vanish.
        main.findViewById<EditText>(R.id.searchInput).setText("an")
        waitFor { root.withText("Bob") == null }
        assertNull(root.withText("Bob"))
        assertNotNull(root.withText("Ann"))
        assertNotNull(root.withText("Dan"))

        root.withText("Dan")!!.performClick()
        // The details screen is started through the application's shadow, so the test waits for it
        // there and then checks its user_contact extra.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val details = shadowOf(app).nextStartedActivity
        assertEquals(ContactDetailActivity::class.java.name, details.component!!.className)
        assertEquals("Dan", details.getParcelableExtra("user_contact", UserContact::class.java)!!.displayName)
    }

    @Test
    fun aSideBarLetterScrollsTheListToItsFirstContact() {
        val main = contactsTab(*('A'..'Z').map { "$it name" }.toTypedArray())
        waitFor { main.supportFragmentManager.fragments.any { it is ContactFragment && it.view != null } }
        val tab = main.supportFragmentManager.fragments.filterIsInstance<ContactFragment>().single().requireView()
        val list = tab.findViewById<RecyclerView>(R.id.recyclerView)
        // All 26 names must be loaded before the touch, or position 19 would not exist to scroll
        // to.
        waitFor { list.adapter?.itemCount == 26 }
        val bar = tab.findViewById<View>(R.id.filterView)
        // "T", the 20th of the bar's 27 letters.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, bar.height * 19.5f / 27, 0))
        waitFor { (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 19 }
        assertEquals(19, (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
    }
}
