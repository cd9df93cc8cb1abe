package roles

import android.app.role.RoleManager
import android.content.Intent
import androidx.annotation.RequiresApi

/**
 * The request for the dialer role (API 29+), whose result comes back to the caller's launcher.
 */
object RoleIntentFactory {
    @JvmStatic
    @RequiresApi(29)
    fun createRequestRoleIntent(roleManager: RoleManager): Intent =
        roleManager.createRequestRoleIntent(RoleManager.ROLE_DIALER)

    @JvmStatic
    @RequiresApi(29)
    fun create(roleManager: RoleManager): Intent = createRequestRoleIntent(roleManager)
}
