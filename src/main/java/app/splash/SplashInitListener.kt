package app.splash

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import kotlinx.coroutines.CoroutineScope
import prefs.helpers.log

/**
 * The ads SDK has started: the splash may now load its ad (configReady).
 */
class SplashInitListener(val scope: CoroutineScope, val activity: BaseSplashActivity) : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
        activity.log("---ADS---:initMobileAdsSdk:Completed")
        activity.viewModel.configReady.value = true
    }
}
