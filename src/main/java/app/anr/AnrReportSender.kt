/*
 * Collects saved ANR report files, keeps the valid ones, orders them with ReportComparator and
 * sends at most the first five as a JSON array named "anr_reports". The whole run is skipped when
 * CrashGuard.isCrashing is true for this class or A_2.w() returns true, and any Throwable goes to
 * CrashGuard.handleThrowable.
 */
package app.anr

import com.facebook.internal.A_2
import crashguard.CrashGuard
import instrument.AnrFileFilter
import instrument.InstrumentUtils
import instrument.ReportData
import org.json.JSONArray
import java.util.concurrent.atomic.AtomicBoolean

object AnrReportSender {

    val sending = AtomicBoolean(false)

    fun sendReports() {
        if (CrashGuard.isCrashing(AnrReportSender::class.java)) {
            return
        }
        try {
            if (A_2.w()) {
                return
            }
            val reportDir = InstrumentUtils.getReportDir()
            // A null report directory gives no files, and an empty JSON array is still passed to
            // sendReports.
            val files = reportDir?.listFiles(AnrFileFilter()) ?: arrayOf()
            val reports: ArrayList<ReportData> = ArrayList(files.size)
            for (file in files) {
                reports.add(ReportData.Builder.load(file))
            }
            val validReports = ArrayList<ReportData>()
            for (report in reports) {
                if (report.isValid()) {
                    validReports.add(report)
                }
            }
            val sortedReports = validReports.sortedWith(ReportComparator())
            val results = JSONArray()
            for (i in 0 until minOf(sortedReports.size, 5)) {
                results.put(sortedReports[i])
            }
            // The callback gets the full sorted list, not only the reports sent: eight valid
            // reports send indices 0 to 4, while all eight reach ReportsSentCallback.
            InstrumentUtils.sendReports("anr_reports", results, ReportsSentCallback(sortedReports))
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(AnrReportSender::class.java, e)
        }
    }
}
