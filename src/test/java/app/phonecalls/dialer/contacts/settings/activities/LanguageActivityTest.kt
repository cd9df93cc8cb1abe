package app.phonecalls.dialer.contacts.settings.activities

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.phonecalls.dialer.contacts.permissions.activities.SetDefaultActivity
import host.HostRunner
import host.waitFor
import locale.LocaleHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(HostRunner::class)
class LanguageActivityTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** Taps the row of [code] once the list is built. */
    private fun choose(activity: LanguageActivity, code: String) {
        waitFor { activity.recyclerView?.adapter != null }
        val position = activity.languageAdapter.languages.indexOfFirst { it.code == code }
        activity.recyclerView!!.scrollToPosition(position)
        waitFor { activity.recyclerView!!.findViewHolderForAdapterPosition(position) != null }
        activity.recyclerView!!.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun choosingALanguageInTheFlowAppliesAndSavesItAndOpensTheNextScreen() {
        val intent = Intent(app, LanguageActivity::class.java).putExtra("remaining_orders", "32")
        val activity = Robolectric.buildActivity(LanguageActivity::class.java, intent).setup().get()
        choose(activity, "es")
        // In the flow, back confirms the choice.
        activity.onBackPressedDispatcher.onBackPressed()
        var next: Intent? = null
        waitFor { shadowOf(app).nextStartedActivity?.also { next = it } != null }

        assertEquals("es", LocaleHelper.getLanguage())
        assertTrue(app.getSharedPreferences("${app.packageName}_myprefs", 0).getBoolean("language_shown", false))
        assertEquals(SetDefaultActivity::class.java.name, next!!.component!!.className)
        assertEquals("2", next!!.getStringExtra("remaining_orders"))
        waitFor { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun fromSettingsTheChoiceIsAppliedAndTheScreenOnlyCloses() {
        val intent = Intent(app, LanguageActivity::class.java).putExtra("from_settings", true)
        val activity = Robolectric.buildActivity(LanguageActivity::class.java, intent).setup().get()
        choose(activity, "de")
        activity.binding.footerLabel.performClick()
        waitFor { activity.isFinishing }

        assertTrue(activity.isFinishing)
        assertEquals("de", LocaleHelper.getLanguage())
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
