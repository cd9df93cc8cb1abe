package app.phonecalls.dialer.contacts.messaging

import android.app.Notification
import android.app.NotificationManager
import androidx.core.os.bundleOf
import app.phonecalls.dialer.contacts.activities.SplashActivity
import com.google.firebase.messaging.RemoteMessage
import host.HostRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(HostRunner::class)
class DialerMessagingServiceTest {

    @Test
    fun aPushMessagePostsItsNotificationOpeningTheSplash() {
        val service = Robolectric.setupService(DialerMessagingService::class.java)
        service.onMessageReceived(RemoteMessage(bundleOf("gcm.n.e" to "1", "gcm.n.title" to "New", "gcm.n.body" to "Try the new theme")))

        val posted = shadowOf(service.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("New", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Try the new theme", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(SplashActivity::class.java.name, shadowOf(posted.contentIntent).savedIntent.component!!.className)
    }
}
