package app.callback.reminder

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.phonecalls.dialer.contacts.callback.activities.CallbackActivity
import app.phonecalls.dialer.contacts.callback.worker.CallbackReminderWorker
import host.HostRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(HostRunner::class)
class CallbackReminderFragmentTest {

    @Test
    fun aReminderForAFutureTimeIsStoredListedAndItsWorkerEnqueued() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = Robolectric.buildActivity(CallbackActivity::class.java,
            Intent(app, CallbackActivity::class.java).putExtra("call_type", "Missed")).setup().get()
        activity.binding.viewPager.setCurrentItem(2, false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val page = activity.supportFragmentManager.fragments.filterIsInstance<CallbackReminderFragment>().single()

        page.binding.callbackNumberInput.setText("555")
        page.binding.dateTimePicker.setDate(System.currentTimeMillis() + 10 * 60_000)
        page.binding.addReminderFab.performClick()
        for (step in 0 until 100) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (page.reminderAdapter!!.itemCount > 0) break
        }

        assertEquals("555", page.reminderAdapter!!.reminderList.single().text)
        val work = WorkManager.getInstance(app).getWorkInfosByTag(CallbackReminderWorker::class.java.name).get().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        assertEquals(page.reminderAdapter!!.reminderList.single().workId, work.id)
    }
}
