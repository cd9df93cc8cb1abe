package base

import android.net.ConnectivityManager
import android.net.Network
import ads.display.AdSlotLoader
import app.phonecalls.dialer.contacts.activities.MainActivity

/**
 * MainActivity's default-network callback: when a network comes back and the native ad slot is
 * still empty, the slot is loaded again (ads need a connection).
 */
class ConnectivityCallback(private val activity: MainActivity) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        activity.runOnUiThread {
            val binding = activity.binding
            if (!activity.isFinishing && binding.footerFrame.childCount == 0) {
                AdSlotLoader(activity, "MainActivity", binding.footerFrame, binding.cardView, activity.lifecycle, {}).loadAd()
            }
        }
    }
}
