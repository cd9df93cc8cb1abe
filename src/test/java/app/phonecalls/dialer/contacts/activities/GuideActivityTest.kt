/*
 * Builds the guide screen, clicks its guide_content view and expects the activity to be finishing,
 * so one tap on that view dismisses it.
 */
package app.phonecalls.dialer.contacts.activities

import android.view.View
import app.phonecalls.dialer.contacts.R
import host.HostRunner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(HostRunner::class)
class GuideActivityTest {

    @Test
    fun aTapClosesTheGuide() {
        val guide = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        guide.findViewById<View>(R.id.guide_content).performClick()
        assertTrue(guide.isFinishing)
    }
}
