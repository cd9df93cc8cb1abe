/*
 * A Runnable that gets an ActivityManager from the Context returned by e_2.a() and hands it to
 * AnrMonitor.checkProcessErrors, skipping the run while CrashGuard.isCrashing is true for
 * AnrMonitor.
 */
package app.anr

import android.app.ActivityManager
import android.content.Context
import com.facebook.e_2
import crashguard.CrashGuard

// Application process error (ANR) check task
class AnrTask : Runnable {
    override fun run() {
        if (CrashGuard.isCrashing(AnrMonitor::class.java)) {
            return
        }
        try {
            val manager = e_2.a().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            AnrMonitor.checkProcessErrors(manager)
        } catch (e: Exception) {
            // Do nothing
        } catch (e: Throwable) {
            // Ordinary exceptions are dropped silently above, so only other Throwables, such as
            // Errors, reach CrashGuard.
            CrashGuard.handleThrowable(AnrMonitor::class.java, e)
        }
    }
}
