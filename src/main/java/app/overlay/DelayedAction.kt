package app.overlay

import android.app.Activity
import android.content.Intent
import app.phonecalls.dialer.contacts.activities.GuideActivity

/**
 * Posted just after the overlay settings screen is opened: shows the guide on top of it.
 */
class DelayedAction(private val activity: Activity, private val kind: Int) : Runnable {
    override fun run() {
        activity.startActivity(Intent(activity, GuideActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP))
    }
}
