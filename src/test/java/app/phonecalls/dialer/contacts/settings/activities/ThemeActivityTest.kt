package app.phonecalls.dialer.contacts.settings.activities

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.test.core.app.ApplicationProvider
import app.phonecalls.dialer.contacts.startup.ThemeInitializer
import host.HostRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(HostRunner::class)
class ThemeActivityTest {
    // The night mode is AppCompat's static, kept for the whole JVM (the start sets it once): give it back.
    private val startMode = AppCompatDelegate.getDefaultNightMode()

    @After
    fun restoreNightMode() = AppCompatDelegate.setDefaultNightMode(startMode)

    @Test
    fun darkAppliedIsSavedAndIsTheNightModeNowAndAtTheNextStart() {
        // Screens of earlier tests, never destroyed, stay in AppCompat's static list and a night-mode
        // change recreates them: this test's process starts with none.
        (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }.get(null) as MutableCollection<*>).clear()
        val app = ApplicationProvider.getApplicationContext<Context>()
        val activity = Robolectric.buildActivity(ThemeActivity::class.java).setup().get()
        // The card bound as lightThemeCard is the dark option; optionButton2 applies.
        activity.binding.lightThemeCard.performClick()
        activity.binding.optionButton2.performClick()
        assertEquals(2, app.getSharedPreferences("${app.packageName}_myprefs", Context.MODE_PRIVATE).getInt("app_theme", 0))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        // The next start: the mode is unset until the theme initializer applies the stored choice.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
        ThemeInitializer().create(app)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(2, Robolectric.buildActivity(ThemeActivity::class.java).setup().get().themeMode)
    }
}
