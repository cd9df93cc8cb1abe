package receivers

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat

/**
 * Runs onCallStarted when a new call starts (the phone state turns ringing or off-hook). The
 * phone state is only broadcast to holders of READ_PHONE_STATE, so without it there is no
 * BroadcastReceiver to register.
 */
class CallReceiver(val context: Context, val onCallStarted: () -> Unit) {
    val intentFilter = IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED)

    val broadcastReceiver: BroadcastReceiver? =
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
            != PackageManager.PERMISSION_GRANTED
        ) null else object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val state = intent?.getStringExtra(TelephonyManager.EXTRA_STATE)
                if (state == TelephonyManager.EXTRA_STATE_RINGING || state == TelephonyManager.EXTRA_STATE_OFFHOOK) {
                    onCallStarted()
                }
            }
        }
}
