package results

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.analytics.AnalyticsEvents
import app.dialer.util.PermissionUtils
import app.dialer.util.setVisibleOrGone
import app.phonecalls.dialer.contacts.settings.activities.WallpaperActivity

/**
 * The default-dialer result of the wallpaper screen (kind 3, the only one passed): as for the
 * call-button screen (AdLoadingCallback), once the app is the default dialer the event is logged
 * and the permission card hides.
 */
class WakeLockReleaser(val target: Any, val kind: Int) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        val activity = target as WallpaperActivity
        if (PermissionUtils.isDefaultDialer(activity)) {
            AnalyticsEvents.logEvent("default_dialer")
            activity.binding.permissionCard.setVisibleOrGone(true)
        }
    }
}
