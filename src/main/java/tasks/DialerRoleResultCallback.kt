package tasks

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.analytics.AnalyticsEvents
import app.dialer.util.PermissionUtils
import app.dialer.util.setVisibleOrGone
import app.phonecalls.dialer.contacts.settings.activities.CallButtonActivity

/**
 * The default-dialer result of the call-button screen: once the app is the default dialer the
 * event is logged and the permission card hides (app.ui.listeners.AdLoadingCallback holds an older
 * copy of this step among its ad callbacks).
 */
class DialerRoleResultCallback(val activity: CallButtonActivity) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (PermissionUtils.isDefaultDialer(activity)) {
            AnalyticsEvents.logEvent("default_dialer")
            activity.binding.infoCard.setVisibleOrGone(true)
        }
    }
}
