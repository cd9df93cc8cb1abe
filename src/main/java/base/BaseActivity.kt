package base

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import hosts.HostActivity

/**
 * The base of most screens (a HostActivity, so the intent helpers apply). It holds the in-app review and update state that
 * MainActivity's rating tab and update check use.
 */
open class BaseActivity : HostActivity() {

    var appUpdateManager: AppUpdateManager? = null

    var reviewManager: ReviewManager? = null

    /** Filled in when the review flow request completes; null until then. */
    var reviewInfo: ReviewInfo? = null

    /** When the review flow last completed, in milliseconds; 0 before the first one. */
    var lastReviewTime = 0L

    var isReviewDone = false

    companion object {
        const val DEFAULT_FLAG = 0
        const val requestCode = 0
    }
}
