/*
 * After a three-second suspend, opens LanguageActivity with the splash's missed-call flag and
 * pending steps, then posts an ActivityFinisher for the splash.
 */
package app.contacts.loaders

import android.content.Intent
import android.os.Handler
import android.os.Looper
import app.phonecalls.dialer.contacts.activities.SplashActivity
import app.phonecalls.dialer.contacts.settings.activities.LanguageActivity
import kotlinx.coroutines.delay
import app.dialer.util.ActivityFinisher

suspend fun SplashActivity.openLanguageActivity() {
    delay(3000) // 3 seconds delay before executing the task

    val intent = Intent(this, LanguageActivity::class.java)
    intent.putExtra("missed_call", missedCallFlag)
    intent.putExtra("remaining_orders", pendingSteps)
    startActivity(intent)
    // Posted with zero delay, it runs on a later main-looper pass, after startActivity has
    // returned.
    Handler(Looper.getMainLooper()).postDelayed(ActivityFinisher(this), 0)
}
