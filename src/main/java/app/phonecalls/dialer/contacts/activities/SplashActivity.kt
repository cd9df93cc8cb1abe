package app.phonecalls.dialer.contacts.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.lifecycleScope
import app.analytics.Analytics
import app.contacts.loaders.openLanguageActivity
import app.dialer.util.ActivityFinisher
import app.dialer.util.PermissionUtils
import app.dialer.util.getPrefBoolean
import app.phonecalls.dialer.contacts.R
import app.phonecalls.dialer.contacts.permissions.activities.AskPermissionsActivity
import app.phonecalls.dialer.contacts.permissions.activities.SetDefaultActivity
import app.splash.BaseSplashActivity
import app.splash.SplashTaskHandler
import app.splash.launchNextActivityDelay
import app.splash.nextActivityCoroutine
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import d8.c as getConfig
import kotlinx.coroutines.launch
import loaders.CallFragment
import prefs.helpers.DefaultRemoteConfigSettings

/**
 * The launcher screen: fetches the remote values, shows the splash ad when one is due, then opens
 * the first screen of the afterSplash screen flow.
 */
class SplashActivity : BaseSplashActivity() {

    var missedCallFlag = false

    /**
     * The screen codes still to show, e.g. "132": 1 language, 2 permissions, 3 set default; any
     * other code, or none, opens MainActivity.
     */
    var pendingSteps = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        missedCallFlag = intent.getBooleanExtra("missed_call", false)

        // nextActivityCoroutine waits for the remote values (markReady), the ads SDK
        // (configReady) and the shortest splash time (timeoutPassed); its result opens the flow.
        val deferred = CallFragment { openNextActivity() }
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.setConfigSettingsAsync(FirebaseRemoteConfigSettings.Builder().apply(DefaultRemoteConfigSettings).build())
        remoteConfig.fetchAndActivate().addOnCompleteListener(SplashTaskHandler(this, this, deferred))
        initMobileAds()
        lifecycleScope.launch { launchNextActivityDelay(CallFragment { viewModel.timeoutPassed.value = true }) }
        lifecycleScope.launch { nextActivityCoroutine(this@SplashActivity, deferred) }
    }

    fun openNextActivity() {
        // The flow is read once the remote values are active.
        pendingSteps = getConfig().optString("screenFlow")
        goToNextActivity()
    }

    // Takes the next code off the front of pendingSteps and opens its screen; a step that is
    // already done is skipped.
    fun goToNextActivity() {
        val next = pendingSteps.firstOrNull()?.toString()?.toIntOrNull()
        pendingSteps = pendingSteps.drop(1)
        val target = when (next) {
            1 -> if (Analytics.isLanguageSelected(this)) null else {
                lifecycleScope.launch { openLanguageActivity() }
                return
            }
            2 -> if (PermissionUtils.hasRequiredPermissions(this)) null else AskPermissionsActivity::class.java
            3 -> if (PermissionUtils.isDefaultDialer(this) || getPrefBoolean("is_set_default_shown", false)) null
                else SetDefaultActivity::class.java
            else -> MainActivity::class.java
        }
        if (target == null) {
            goToNextActivity()
            return
        }
        startActivity(Intent(this, target).apply {
            putExtra("missed_call", missedCallFlag)
            if (target != MainActivity::class.java) putExtra("remaining_orders", pendingSteps)
        })
        Handler(Looper.getMainLooper()).postDelayed(ActivityFinisher(this), 0)
    }
}
