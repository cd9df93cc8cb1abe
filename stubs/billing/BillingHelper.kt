// Stand-in for the app's billing service (Play Billing is not part of this build): it answers
// unpaid. Only a test's own call may set it.
package billing

import androidx.annotation.VisibleForTesting

object BillingHelper {
    @JvmStatic
    var isPremium: Boolean = false
        @VisibleForTesting set
}
