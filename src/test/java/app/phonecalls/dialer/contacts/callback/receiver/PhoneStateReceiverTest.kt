/*
 * Feeds phone-state broadcasts to every receiver that the manifest declares for them, then checks
 * when CallbackActivity is started. A call is simulated as ringing, then off-hook, then idle, and
 * the result depends on which package is the default dialer. A second test repeats each state, and
 * the call must still count as answered.
 */
package app.phonecalls.dialer.contacts.callback.receiver

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Intent
import android.os.Looper
import android.telecom.TelecomManager
import android.telephony.TelephonyManager
import androidx.test.core.app.ApplicationProvider
import app.phonecalls.dialer.contacts.R
import app.phonecalls.dialer.contacts.callback.activities.CallbackActivity
import host.HostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(HostRunner::class)
class PhoneStateReceiverTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** Android hands a broadcast to each receiver that the manifest declares for it. */
    private fun deliver(intent: Intent) = app.packageManager.queryBroadcastReceivers(intent, 0).forEach {
        (Class.forName(it.activityInfo.name).getDeclaredConstructor().newInstance() as BroadcastReceiver).onReceive(app, intent)
    }


    @Test
    fun aCallEndingOpensTheAfterCallScreenOnlyWhenAnotherAppIsTheDialer() {
        val telecom = shadowOf(app.getSystemService(TelecomManager::class.java))
        // Ringing, then off-hook, then idle makes an answered call. The looper is idled after each
        // state so that every state is handled before the next one arrives.
        val call = {
            for (state in listOf(TelephonyManager.EXTRA_STATE_RINGING, TelephonyManager.EXTRA_STATE_OFFHOOK, TelephonyManager.EXTRA_STATE_IDLE)) {
                deliver(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state))
                shadowOf(Looper.getMainLooper()).idle()
            }
        }

        // While this package is the default dialer, the receiver must start nothing after the
        // call.
        telecom.setDefaultDialerPackage(app.packageName)
        call()
        assertNull(shadowOf(app).nextStartedActivity)

        // With another package as the dialer, the same call must open CallbackActivity with
        // call_type set to the answered string.
        telecom.setDefaultDialerPackage("com.android.dialer")
        call()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(CallbackActivity::class.java.name, next.component!!.className)
        assertEquals(app.getString(R.string.call_type_answered), next.getStringExtra("call_type"))
    }

    @Test
    fun aCallWhoseStatesArriveTwiceIsStillAnswered() {
        // An app that may read the call log gets each state twice, once without and once with the number.
        shadowOf(app.getSystemService(TelecomManager::class.java)).setDefaultDialerPackage("com.android.dialer")
        // Each state is delivered twice in a row, and the looper is idled only once at the end.
        // The duplicates must not change the answered outcome.
        for (state in listOf(TelephonyManager.EXTRA_STATE_RINGING, TelephonyManager.EXTRA_STATE_OFFHOOK, TelephonyManager.EXTRA_STATE_IDLE)) {
            repeat(2) { deliver(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state)) }
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.call_type_answered), shadowOf(app).nextStartedActivity.getStringExtra("call_type"))
    }
}
