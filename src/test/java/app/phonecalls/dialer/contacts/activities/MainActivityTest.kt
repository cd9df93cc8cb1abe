package app.phonecalls.dialer.contacts.activities

import android.Manifest
import android.app.Application
import android.app.role.RoleManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.provider.CallLog
import android.provider.Settings
import android.telecom.TelecomManager
import androidx.core.content.contentValuesOf
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.phonecalls.dialer.contacts.R
import contacts.fragments.ContactFragment
import contacts.fragments.FavoriteFragment
import contacts.fragments.KeypadFragment
import contacts.fragments.RecentFragment
import contacts.fragments.SettingsFragment
import host.HostProviders
import host.HostRunner
import host.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(HostRunner::class)
class MainActivityTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun start(intent: Intent = Intent(app, MainActivity::class.java)): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return main
    }

    private fun MainActivity.tab(): Fragment? = supportFragmentManager.findFragmentById(R.id.content_view)

    @Test
    fun opensTheTabThatTheLaunchAsksFor() {
        val missed = start(Intent(app, MainActivity::class.java).putExtra("missed_call", true))
        assertEquals(R.id.menu_recents, missed.binding.bottomNav.selectedItemId)
        assertTrue((missed.tab() as RecentFragment).requireArguments().getBoolean("missedCall"))

        val dial = start(Intent(Intent.ACTION_VIEW, Uri.parse("tel:555")).setClass(app, MainActivity::class.java))
        assertEquals(R.id.menu_keypad, dial.binding.bottomNav.selectedItemId)
        assertEquals("555", (dial.tab() as KeypadFragment).binding.numberDisplay.text.toString())

        // The launcher's shortcuts.
        mapOf("favorites" to R.id.menu_favorite, "search" to R.id.menu_contact, "missed_calls" to R.id.menu_recents).forEach { (id, tab) ->
            assertEquals(tab, start(Intent(Intent.ACTION_VIEW).setClass(app, MainActivity::class.java).putExtra("shortcut_id", id)).binding.bottomNav.selectedItemId)
        }
    }

    @Test
    fun theRecentsTabShowsTheMissedCountAndOpeningItMarksThemRead() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG)
        shadowOf(app.getSystemService(TelecomManager::class.java)).setDefaultDialerPackage(app.packageName)
        HostProviders.install()
        repeat(2) { app.contentResolver.insert(CallLog.Calls.CONTENT_URI, contentValuesOf("number" to "555$it",
            "type" to CallLog.Calls.MISSED_TYPE, "date" to System.currentTimeMillis() - it, "new" to 1, "is_read" to 0, "duration" to 0,
            "countryiso" to "US", "photo_uri" to null, "subscription_id" to null)) }
        val main = start(Intent(app, MainActivity::class.java).putExtra("prefs", "keypad"))
        waitFor { main.binding.bottomNav.getBadge(R.id.menu_recents) != null }
        assertEquals(2, main.binding.bottomNav.getBadge(R.id.menu_recents)!!.number)

        main.binding.bottomNav.selectedItemId = R.id.menu_recents
        waitFor { app.contentResolver.query(CallLog.Calls.CONTENT_URI, null, "new = 1", null, null)!!.use { it.count } == 0 }
        assertNull(main.binding.bottomNav.getBadge(R.id.menu_recents))
        assertEquals(0, app.contentResolver.query(CallLog.Calls.CONTENT_URI, null, "new = 1", null, null)!!.use { it.count })
    }

    @Test
    fun eachTabSwitchesAndTheLastOneIsOpenedOnTheNextStart() {
        val main = start()
        val tabs = listOf(
            R.id.menu_favorite to FavoriteFragment::class.java,
            R.id.menu_recents to RecentFragment::class.java,
            R.id.menu_contact to ContactFragment::class.java,
            R.id.menu_keypad to KeypadFragment::class.java,
            R.id.action_five_star_rating to SettingsFragment::class.java,
        )
        for ((item, fragment) in tabs) {
            main.binding.bottomNav.selectedItemId = item
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            assertEquals(fragment, main.tab()!!.javaClass)
        }
        assertEquals(SettingsFragment::class.java, start().tab()!!.javaClass)
    }

    @Test
    fun theBannersAskAndroidForTheRoleAndThePermissions() {
        val main = start()
        main.binding.leftText.performClick()
        val role = shadowOf(main).nextStartedActivityForResult
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, role.intent.action)
        assertEquals(RoleManager.ROLE_DIALER, role.intent.getStringExtra(Intent.EXTRA_ROLE_NAME))

        main.binding.rightText.performClick()
        val asked = shadowOf(main).lastRequestedPermission
        assertEquals(456, asked.requestCode)
        assertEquals(listOf(Manifest.permission.READ_PHONE_STATE), asked.requestedPermissions.toList())

        // Once Android grants it, the overlay settings open with the guide over them.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        main.onRequestPermissionsResult(456, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className ?: it.action }.toList()
        assertTrue(Settings.ACTION_MANAGE_OVERLAY_PERMISSION in started)
        assertTrue(GuideActivity::class.java.name in started)
    }
}
