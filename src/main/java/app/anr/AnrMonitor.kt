/*
 * Detects when this app's own process is reported as not responding, and saves one report per
 * distinct main-thread stack. checkProcessErrors reads the system's list of processes in error
 * state and keeps only not-responding entries whose uid matches this process. For each, it
 * serializes the main thread's current stack as a JSON array of frame strings. It saves a
 * ReportData built from the system's short message and that string when the thread passes
 * InstrumentUtils.isReportableThread. The shared lastStack field suppresses a report whose stack
 * equals the one saved just before it.
 */
package app.anr

import android.app.ActivityManager
import android.app.ActivityManager.ProcessErrorStateInfo
import android.os.Looper
import android.os.Process
import crashguard.CrashGuard
import instrument.InstrumentUtils
import instrument.ReportData
import org.json.JSONArray
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

object AnrMonitor {

    val myUid = Process.myUid()
    val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    val task = AnrTask()
    /**
     * Holds the most recently saved stack string. Only consecutive duplicates are skipped, so
     * stacks A, then B, then A again save three reports.
     */
    var lastStack = ""

    fun checkProcessErrors(manager: ActivityManager) {
        if (CrashGuard.isCrashing(AnrMonitor::class.java)) {
            return
        }
        try {
            // A null list means no process is in an error state, so there is nothing to report.
            val processes = manager.processesInErrorState ?: return
            for (process in processes) {
                if (process.condition != ProcessErrorStateInfo.NOT_RESPONDING || process.uid != myUid) {
                    continue
                }
                val mainThread = Looper.getMainLooper().thread
                val trace = mainThread.stackTrace
                val stackJson = JSONArray()
                for (element in trace) {
                    stackJson.put(element.toString())
                }
                val stackStr = stackJson.toString()
                if (stackStr != lastStack && InstrumentUtils.isReportableThread(mainThread)) {
                    lastStack = stackStr
                    ReportData.Builder.build(process.shortMsg, stackStr).save()
                }
            }
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(AnrMonitor::class.java, e)
        }
    }
}
