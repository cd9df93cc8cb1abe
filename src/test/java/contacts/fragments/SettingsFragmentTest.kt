/*
 * Robolectric tests of the settings screen. The settings() helper builds MainActivity, selects the
 * bottom-navigation item that shows SettingsFragment, and lets the main looper run. It then
 * returns the fragment found in content_view. One test makes four system intent actions
 * resolvable, clicks each row in turn, and compares what each click started with an expected list.
 * The other test flips two switches, then builds a second MainActivity to check that the new
 * values came from storage rather than from the first screen's views.
 */
package contacts.fragments

import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.phonecalls.dialer.contacts.R
import app.phonecalls.dialer.contacts.activities.MainActivity
import app.phonecalls.dialer.contacts.settings.activities.BlockedNumberActivity
import app.phonecalls.dialer.contacts.settings.activities.CallButtonActivity
import app.phonecalls.dialer.contacts.settings.activities.FlashOnCallActivity
import app.phonecalls.dialer.contacts.settings.activities.LanguageActivity
import app.phonecalls.dialer.contacts.settings.activities.QuickResponseActivity
import app.phonecalls.dialer.contacts.settings.activities.SpeedDialActivity
import app.phonecalls.dialer.contacts.settings.activities.ThemeActivity
import app.phonecalls.dialer.contacts.settings.activities.WallpaperActivity
import host.HostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(HostRunner::class)
class SettingsFragmentTest {

    /**
     * The application context is used for two things: its package manager, where the system
     * intents are made resolvable, and its shadow, which records the activities that clicks start.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** Starts the main screen and taps the settings tab. */
    private fun settings(): SettingsFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.bottomNav.selectedItemId = R.id.action_five_star_rating
        // Runs the main-looper work queued by the selection before the fragment is looked up. The
        // cast below throws if content_view then holds anything other than a SettingsFragment.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return main.supportFragmentManager.findFragmentById(R.id.content_view) as SettingsFragment
    }

    @Test
    fun eachRowOpensItsScreen() {
        val system = listOf(
            "android.settings.SOUND_SETTINGS", "android.telecom.action.SHOW_CALL_SETTINGS",
            "android.telephony.action.CONFIGURE_VOICEMAIL", "android.telecom.action.SHOW_CALL_ACCESSIBILITY_SETTINGS",
        )
        // The device has the system's settings screens.
        for (action in system) {
            // The resolve entry's activity name is just the action string, so the entry only makes
            // the implicit intent resolvable.
            val info = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.settings"; name = action } }
            shadowOf(app.packageManager).addResolveInfoForIntent(Intent(action), info)
        }
        val b = settings().binding
        // Each row is paired with the expected start. App screens are named by their class name,
        // and intents with no component by their action string.
        val rows = listOf<Pair<View, String>>(
            b.callButtonRow to ThemeActivity::class.java.name,
            b.languageRow to LanguageActivity::class.java.name,
            b.themeRow to WallpaperActivity::class.java.name,
            b.wallpaperRow to CallButtonActivity::class.java.name,
            b.speedDialRow to SpeedDialActivity::class.java.name,
            b.quickResponseRow to QuickResponseActivity::class.java.name,
            b.actionRow to BlockedNumberActivity::class.java.name,
            b.navigationRow to FlashOnCallActivity::class.java.name,
            b.settingsNavRow to system[0],
            b.callSettingsRow to system[1],
            b.multiActionRow to system[2],
            b.secondaryRow to system[3],
            b.dialerRow to Intent.ACTION_VIEW,
            b.contactRow to Intent.ACTION_CHOOSER,
        )
        // Rows are clicked in list order, and each click's intent is taken off the
        // started-activity queue. A row that starts nothing leaves next null, so the next line
        // fails with a NullPointerException.
        val opened = rows.map { (row, _) ->
            row.performClick()
            val next = shadowOf(app).nextStartedActivity
            // Only the language screen must carry from_settings. Its default is false, so a
            // missing extra fails the check.
            if (next.component?.className == LanguageActivity::class.java.name) assertTrue(next.getBooleanExtra("from_settings", false))
            // Gives the class name for an explicit intent, or the action otherwise. For example,
            // dialerRow yields "android.intent.action.VIEW".
            next.component?.className ?: next.action
        }
        // Comparing whole lists checks each row's target, the order and the count at once.
        assertEquals(rows.map { it.second }, opened)
    }

    @Test
    fun bothSwitchesPersistAcrossARestart() {
        val first = settings().binding
        // Starting state before any click: fullscreen is off and keypad tone is on.
        assertFalse(first.fullscreenSwitch.isChecked)
        assertTrue(first.keypadToneSwitch.isChecked)
        first.fullscreenSwitch.performClick()
        first.keypadToneSwitch.performClick()

        // A new activity and fragment, so the checked states must come from persisted settings.
        val again = settings().binding
        assertTrue(again.fullscreenSwitch.isChecked)
        assertFalse(again.keypadToneSwitch.isChecked)
    }
}
