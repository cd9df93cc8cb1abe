/*
 * Robolectric tests of the reminders page of CallbackActivity. addReminder drives the real UI: it
 * opens the third pager page, types 555, sets a time ten minutes ahead, taps add and waits for the
 * row to appear. Every test starts from that state. The tests check that the row links to an
 * enqueued WorkManager job, that the job posts a notification once the clock passes the due time,
 * and that deleting the row cancels the job and empties the DAO.
 */
package app.callback.reminder

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.dialer.util.getCallbackDao
import app.phonecalls.dialer.contacts.R
import app.phonecalls.dialer.contacts.callback.activities.CallbackActivity
import app.phonecalls.dialer.contacts.callback.worker.CallbackReminderWorker
import host.HostRunner
import host.waitFor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(HostRunner::class)
class CallbackReminderFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** The reminders page of the callback screen, after a reminder for 555 ten minutes ahead was added there. */
    private fun addReminder(): CallbackReminderFragment {
        // Granted before the activity is built, so the screen and the worker both run with
        // notification permission.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = Robolectric.buildActivity(CallbackActivity::class.java,
            Intent(app, CallbackActivity::class.java).putExtra("call_type", "Missed")).setup().get()
        // Index 2 is the third page. Passing false switches without smooth scrolling, so no
        // animation has to finish.
        activity.binding.viewPager.setCurrentItem(2, false)
        // Idling the main looper for 100 ms lets the pager attach the page's fragment before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // single() fails if the reminder page is missing or attached twice.
        val page = activity.supportFragmentManager.fragments.filterIsInstance<CallbackReminderFragment>().single()

        page.binding.callbackNumberInput.setText("555")
        // 10 * 60_000 ms is 600,000 ms, ten minutes after the wall clock.
        page.binding.dateTimePicker.setDate(System.currentTimeMillis() + 10 * 60_000)
        page.binding.addReminderFab.performClick()
        // The new row reaches the adapter after the click returns, so the test waits for it.
        waitFor { page.reminderAdapter!!.itemCount > 0 }
        return page
    }

    @Test
    fun aReminderForAFutureTimeIsStoredListedAndItsWorkerEnqueued() {
        val page = addReminder()
        assertEquals("555", page.reminderAdapter!!.reminderList.single().text)
        // Work is looked up by the worker's class name as tag, and single() asserts that exactly
        // one job was enqueued.
        val work = WorkManager.getInstance(app).getWorkInfosByTag(CallbackReminderWorker::class.java.name).get().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        // The stored reminder keeps its job's id, which is how deletion can find the job to
        // cancel.
        assertEquals(page.reminderAdapter!!.reminderList.single().workId, work.id)
    }

    /** WorkManager's clock (its System.currentTimeMillis) made Robolectric's, which idleFor moves on. */
    @Test
    @Config(instrumentedPackages = ["androidx.work"])
    fun whenDueTheWorkerPostsANotificationNamingTheNumber() {
        app.applicationInfo.processName = app.packageName // as Android has it: WorkManager runs work in that process only
        addReminder()
        // Eleven minutes is one minute past the ten-minute due time. With androidx.work
        // instrumented, the job's delay runs on this advanced clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(11))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        waitFor { notifications.allNotifications.isNotEmpty() }
        // The notification's title is the reminder's number.
        assertEquals("555", notifications.allNotifications.single().extras.getCharSequence(Notification.EXTRA_TITLE).toString())
    }

    @Test
    fun deletingAReminderFromTheListCancelsItsWorkAndRemovesItsRow() {
        val page = addReminder()
        val workId = page.reminderAdapter!!.reminderList.single().workId
        // After back, the list is shown, and the test waits for its first row to be laid out
        // before clicking inside it.
        page.binding.backButton.performClick()
        waitFor { page.binding.remindersRecyclerView.childCount > 0 }
        // The first row's action_button is the delete control the test expects.
        page.binding.remindersRecyclerView.getChildAt(0).findViewById<View>(R.id.action_button).performClick()
        waitFor { page.reminderAdapter!!.itemCount == 0 }
        // The job must be recorded as CANCELLED, not just missing.
        assertEquals(WorkInfo.State.CANCELLED, WorkManager.getInstance(app).getWorkInfoById(workId).get()!!.state)
        // The first emission of the DAO's reminder flow must be empty, so the row was removed from
        // storage as well as from the list.
        assertEquals(emptyList<Any>(), runBlocking { app.getCallbackDao().getAllReminders().first() })
    }
}
