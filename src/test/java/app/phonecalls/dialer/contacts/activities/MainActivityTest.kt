package app.phonecalls.dialer.contacts.activities

import android.Manifest
import android.app.Application
import android.app.role.RoleManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.phonecalls.dialer.contacts.R
import contacts.fragments.ContactFragment
import contacts.fragments.FavoriteFragment
import contacts.fragments.KeypadFragment
import contacts.fragments.RecentFragment
import contacts.fragments.SettingsFragment
import host.HostRunner
import org.junit.Assert.assertEquals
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
