/*
 * Checks the path of a push message from broadcast to notification. A receiver picked from the
 * manifest gets the push intent and starts a service. The test then runs DialerMessagingService
 * with that intent by hand and expects one notification, whose title and text come from the push
 * extras and whose tap opens SplashActivity.
 */
package app.phonecalls.dialer.contacts.messaging

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import app.phonecalls.dialer.contacts.activities.SplashActivity
import host.HostRunner
import host.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(HostRunner::class)
class DialerMessagingServiceTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** Android hands a broadcast to each receiver that the manifest declares for it. */
    private fun deliver(intent: Intent) = app.packageManager.queryBroadcastReceivers(intent, 0).forEach {
        (Class.forName(it.activityInfo.name).getDeclaredConstructor().newInstance() as BroadcastReceiver).onReceive(app, intent)
    }

    @Test
    fun aPushFromAndroidPostsItsNotificationOpeningTheSplash() {
        // A high-priority push as Google Play services sends it to the package; the receiver starts
        // the messaging service, which Android then runs.
        deliver(Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.packageName).addFlags(Intent.FLAG_RECEIVER_FOREGROUND)
            .putExtras(bundleOf("gcm.n.e" to "1", "gcm.n.title" to "New", "gcm.n.body" to "Try the new theme")))
        // The receiver starts the service asynchronously, so the test polls for the start request.
        waitFor { shadowOf(app).peekNextStartedService() != null }
        // Robolectric does not run started services, so the service is built from the recorded
        // intent and its start command is run directly.
        Robolectric.buildService(DialerMessagingService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)

        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        waitFor { notifications.allNotifications.isNotEmpty() }
        // single() fails the test unless exactly one notification was posted.
        val posted = notifications.allNotifications.single()
        assertEquals("New", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Try the new theme", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The content intent must target SplashActivity.
        assertEquals(SplashActivity::class.java.name, shadowOf(posted.contentIntent).savedIntent.component!!.className)
    }
}
