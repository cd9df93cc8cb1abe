/*
 * Drives MainActivity through the ways it can be launched and checks which bottom-navigation tab
 * ends up selected and which fragment fills content_view. The launches covered are extras, tel:
 * URIs, dial intents and the launcher shortcuts. Every launch goes through start(), which idles
 * the main looper briefly so that posted tab work has run before anything is asserted. Other tests
 * cover the missed-call badge and its clearing against the call log, the remembered last tab, and
 * the remote-config permission banner that asks for the phone permission and then opens the
 * overlay settings with the guide.
 */
package app.phonecalls.dialer.contacts.activities

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.provider.CallLog
import android.provider.Settings
import android.telecom.TelecomManager
import android.util.Xml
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
import host.RemoteValues
import host.waitFor
import host.withText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.xmlpull.v1.XmlPullParser
import java.time.Duration

@RunWith(HostRunner::class)
class MainActivityTest {
    /**
     * Remote values set through this rule take effect for activities started after set() is
     * called.
     */
    @get:Rule
    val remote = RemoteValues()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * The 100 ms idle lets delayed main-thread work, such as the fragment swap for the chosen tab,
     * run before the caller inspects the activity.
     */
    private fun start(intent: Intent = Intent(app, MainActivity::class.java)): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return main
    }

    /**
     * Gives the fragment currently shown in the tab container, or null when none has been attached
     * yet.
     */
    private fun MainActivity.tab(): Fragment? = supportFragmentManager.findFragmentById(R.id.content_view)

    @Test
    fun opensTheTabThatTheLaunchAsksFor() {
        // A missed_call extra must both select recents and pass missedCall=true into the
        // RecentFragment arguments.
        val missed = start(Intent(app, MainActivity::class.java).putExtra("missed_call", true))
        assertEquals(R.id.menu_recents, missed.binding.bottomNav.selectedItemId)
        assertTrue((missed.tab() as RecentFragment).requireArguments().getBoolean("missedCall"))

        // For a VIEW intent with tel:555, the keypad display shows only the scheme-specific part,
        // 555.
        val dial = start(Intent(Intent.ACTION_VIEW, Uri.parse("tel:555")).setClass(app, MainActivity::class.java))
        assertEquals(R.id.menu_keypad, dial.binding.bottomNav.selectedItemId)
        assertEquals("555", (dial.tab() as KeypadFragment).binding.numberDisplay.text.toString())
    }

    @Test
    fun aDialFromAnotherAppOpensTheKeypadWithTheNumber() {
        val dial = Intent(Intent.ACTION_DIAL, Uri.parse("tel:5557777")).setPackage(app.packageName)
        // The class is taken from whichever activity the manifest resolves for DIAL, so a change
        // to the manifest's DIAL target is caught here.
        val main = start(dial.setClassName(app, app.packageManager.resolveActivity(dial, 0)!!.activityInfo.name))
        assertEquals(R.id.menu_keypad, main.binding.bottomNav.selectedItemId)
        assertEquals("5557777", (main.tab() as KeypadFragment).binding.numberDisplay.text.toString())
    }

    @Test
    fun theLauncherShortcutsThatTheLauncherActivityPublishesOpenTheirTabs() {
        // Reads the shortcuts XML that the launcher activity's metadata points to, builds each
        // <intent> element as Android would, starts it, and records the selected tab under its
        // shortcut_id extra.
        val launcher = app.packageManager.getActivityInfo(ComponentName(app, SplashActivity::class.java), PackageManager.GET_META_DATA)
        val xml = app.resources.getXml(launcher.metaData.getInt("android.app.shortcuts"))
        val tabs = mutableMapOf<String, Int>()
        while (xml.next() != XmlPullParser.END_DOCUMENT) {
            if (xml.eventType == XmlPullParser.START_TAG && xml.name == "intent") {
                val intent = Intent.parseIntent(app.resources, xml, Xml.asAttributeSet(xml))
                tabs[intent.getStringExtra("shortcut_id")!!] = start(intent).binding.bottomNav.selectedItemId
            }
        }
        // Exactly these three entries are expected, so adding, removing or retargeting a shortcut
        // in the XML means updating this map.
        assertEquals(mapOf("favorites" to R.id.menu_favorite, "missed_calls" to R.id.menu_recents, "search" to R.id.menu_contact), tabs)
    }

    @Test
    fun theRecentsTabShowsTheMissedCountAndOpeningItMarksThemRead() {
        // The badge count comes from the call log, so the test grants log access and makes this
        // package the default dialer before inserting rows.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG)
        shadowOf(app.getSystemService(TelecomManager::class.java)).setDefaultDialerPackage(app.packageName)
        HostProviders.install()
        // Inserts two new, unread missed calls: 5550 at now and 5551 one second earlier. Both
        // match new=1, which gives the expected badge count of 2.
        repeat(2) { app.contentResolver.insert(CallLog.Calls.CONTENT_URI, contentValuesOf("number" to "555$it",
            "type" to CallLog.Calls.MISSED_TYPE, "date" to System.currentTimeMillis() - it * 1000, "new" to 1, "is_read" to 0, "duration" to 0,
            "countryiso" to "US", "photo_uri" to null, "subscription_id" to null)) }
        // Starts on a tab other than recents, so the calls stay new until the test opens recents
        // itself.
        val main = start(Intent(app, MainActivity::class.java).putExtra("prefs", "keypad"))
        // The badge appears only once the count has loaded, which is later than start()'s idle, so
        // the test polls.
        waitFor { main.binding.bottomNav.getBadge(R.id.menu_recents) != null }
        assertEquals(2, main.binding.bottomNav.getBadge(R.id.menu_recents)!!.number)

        // Opening recents must clear new=1 on every row and remove the badge. The clearing happens
        // asynchronously, so the test waits on the provider before checking both.
        main.binding.bottomNav.selectedItemId = R.id.menu_recents
        waitFor { app.contentResolver.query(CallLog.Calls.CONTENT_URI, null, "new = 1", null, null)!!.use { it.count } == 0 }
        assertNull(main.binding.bottomNav.getBadge(R.id.menu_recents))
        assertEquals(0, app.contentResolver.query(CallLog.Calls.CONTENT_URI, null, "new = 1", null, null)!!.use { it.count })
    }

    @Test
    fun eachTabSwitchesAndTheLastOneIsOpenedOnTheNextStart() {
        // Selects each menu item in turn and checks the fragment it shows. The rating item maps to
        // SettingsFragment.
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
            // Each selection needs its own idle so that the fragment swap completes before tab()
            // is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            assertEquals(fragment, main.tab()!!.javaClass)
        }
        // A fresh start with no extras must reopen the last tab selected, SettingsFragment, so the
        // choice persists across activity instances.
        assertEquals(SettingsFragment::class.java, start().tab()!!.javaClass)
    }

    @Test
    fun thePermissionBannerOnRecentsAsksForThePhonePermissionAndThenTheOverlay() {
        // The showPermissionScreen3 flag turns on the permission banner on the recents tab.
        remote.set("""{"showPermissionScreen3": "true"}""")
        val main = start()
        // Recents shows the permission banner; the default-dialer banner is never shown.
        assertFalse(main.binding.leftLayout.isShown)
        // Finds the banner button by its text. The !! fails the test when the banner is missing.
        main.window.decorView.withText(app.getString(R.string.banner_allow))!!.performClick()
        val asked = shadowOf(main).lastRequestedPermission
        // The banner must request only READ_PHONE_STATE, with request code 456.
        assertEquals(456, asked.requestCode)
        assertEquals(listOf(Manifest.permission.READ_PHONE_STATE), asked.requestedPermissions.toList())

        // Once Android grants it, the overlay settings open with the guide over them.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        // Robolectric does not call back on its own, so the result is delivered by hand after the
        // shadow grant.
        main.onRequestPermissionsResult(456, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // The 600 ms idle lets the delayed launches of the overlay settings and the guide run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // Drains every started activity, naming explicit ones by class and implicit ones by
        // action.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className ?: it.action }.toList()
        assertTrue(Settings.ACTION_MANAGE_OVERLAY_PERMISSION in started)
        assertTrue(GuideActivity::class.java.name in started)
    }
}
