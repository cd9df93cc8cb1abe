/*
 * Watches app-op changes and, once this package is allowed to draw over other apps, stops watching
 * and runs a DialerFragment built with the main activity on that activity's UI thread.
 */
package app.contacts.loaders

import android.app.AppOpsManager
import android.os.Process
import app.dialer.util.getAppOpsManager
import app.phonecalls.dialer.contacts.activities.MainActivity

class SystemAlertWindowListener(private val mainActivity: MainActivity): AppOpsManager.OnOpChangedListener {
    override fun onOpChanged(op: String?, packageName: String?) {
        if (op == AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW && packageName == "app.phonecalls.dialer.contacts") {
            // The callback reports only that the op changed, so the mode is read again for this
            // process; if it is not allowed, the listener stays registered and waits for the next
            // change.
            if (getAppOpsManager(mainActivity).checkOpNoThrow(
                    AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(),
                    "app.phonecalls.dialer.contacts"
                ) == AppOpsManager.MODE_ALLOWED
            ) {
                // Unregistering before the UI work means the grant is acted on only once.
                getAppOpsManager(mainActivity).stopWatchingMode(this)
                mainActivity.runOnUiThread(DialerFragment(mainActivity))
            }
        }
    }
}
