package app.overlay

import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.os.Process
import app.dialer.util.getAppOpsManager

/**
 * Watches the overlay permission while its settings screen is open: once it is allowed, watching
 * stops and the asking screen comes back to the front.
 */
class OverlayWatchListener(private val activity: Activity) : AppOpsManager.OnOpChangedListener {
    override fun onOpChanged(op: String?, packageName: String?) {
        if (op == AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW && packageName == activity.packageName &&
            activity.getAppOpsManager().checkOpNoThrow(op, Process.myUid(), packageName) == AppOpsManager.MODE_ALLOWED
        ) {
            activity.getAppOpsManager().stopWatchingMode(this)
            activity.startActivity(Intent(activity, activity.javaClass).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
        }
    }
}
