/*
 * On a first run, the splash screen must hand off to LanguageActivity and finish. The intent's
 * "remaining_orders" must list the screens still to come.
 */
package app.phonecalls.dialer.contacts

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.phonecalls.dialer.contacts.activities.SplashActivity
import app.phonecalls.dialer.contacts.app.DialerApp
import app.phonecalls.dialer.contacts.settings.activities.LanguageActivity
import host.HostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(HostRunner::class)
class StartTest {

    @Test
    fun firstRunGoesFromTheSplashToTheLanguageScreen() {
        val app = ApplicationProvider.getApplicationContext<DialerApp>()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)

        // The launch intent is passed in, so the splash screen sees what a real launch sends.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        var next: Intent? = null
        // Each step sleeps 20 ms of real time for off-main work and advances the looper 100 ms.
        // That gives up to 100 tries, or 2 s real and 10 s looper time, before the assertion fails
        // on null.
        for (step in 0 until 100) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            next = shadowOf(app).nextStartedActivity
            if (next != null) break
        }
        assertEquals(LanguageActivity::class.java.name, next!!.component!!.className)
        // "132": the language screen is first, then set default (3) and permissions (2) stay.
        assertEquals("32", next.getStringExtra("remaining_orders"))
        // The splash screen finishes itself on handing off, so back does not return to it.
        assertTrue(splash.isFinishing)
    }
}
