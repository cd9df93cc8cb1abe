/*
 * Tests the favorites tab over two contacts served by HostProviders. Only the starred one, Ann, is
 * listed. Tapping her row's unstar button removes the row and writes starred = 0 for her contact
 * in the contacts provider.
 */
package contacts.fragments

import android.Manifest
import android.view.View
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
class FavoriteFragmentTest {

    @Test
    fun theFavoritesTabListsStarredContactsAndUnstarsThem() {
        val app = ApplicationProvider.getApplicationContext<DialerApp>()
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.POST_NOTIFICATIONS)
        HostProviders.install()
        // starred = 1 makes Ann a favorite; Bob keeps the default and must not appear in the tab.
        HostProviders.addContact(1, "Ann", "5551", starred = 1)
        HostProviders.addContact(2, "Bob", "5552")

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.menu_favorite).performClick()
        val root = main.window.decorView
        waitFor { root.withText("Ann") != null }
        assertNotNull(root.withText("Ann"))
        assertNull(root.withText("Bob"))

        // The row's unstar button (revealed by a swipe).
        val list = main.findViewById<RecyclerView>(R.id.favorites_list)
        // Ann is the only favorite, so the list's first child is her row.
        list.getChildAt(0).findViewById<View>(R.id.row_button).performClick()
        waitFor { root.withText("Ann") == null }
        assertNull(root.withText("Ann"))
        // Reading the contacts provider back proves that the unstar reached the stored contact and
        // not just the list on screen.
        app.contentResolver.query(android.provider.ContactsContract.Contacts.CONTENT_URI, arrayOf("starred"), "_id = 1", null, null)!!
            .use { it.moveToFirst(); assertEquals(0, it.getInt(0)) }
    }
}
