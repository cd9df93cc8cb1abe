package app.phonecalls.dialer.contacts.settings.activities

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.test.core.app.ApplicationProvider
import host.HostRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(HostRunner::class)
class ThemeActivityTest {
    private val startMode = AppCompatDelegate.getDefaultNightMode()

    // androidx.startup runs the ThemeInitializer once per JVM here: give the next test the mode it started with.
    @After
    fun restoreNightMode() = AppCompatDelegate.setDefaultNightMode(startMode)

    @Test
    fun choosingDarkAndApplyingSavesAndAppliesTheNightMode() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        val activity = Robolectric.buildActivity(ThemeActivity::class.java).setup().get()
        // The card bound as lightThemeCard is the dark option; optionButton2 applies.
        activity.binding.lightThemeCard.performClick()
        activity.binding.optionButton2.performClick()

        val prefs = app.getSharedPreferences("${app.packageName}_myprefs", Context.MODE_PRIVATE)
        assertEquals(2, prefs.getInt("app_theme", 0))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        // A new theme screen shows the stored choice.
        assertEquals(2, Robolectric.buildActivity(ThemeActivity::class.java).setup().get().themeMode)
    }
}
