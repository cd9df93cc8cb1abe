package helper

import android.app.Activity
import pub.devrel.easypermissions.helper.PermissionHelper as EasyPermissionHelper

/**
 * EasyPermissions' helper for an activity: whether Android would still show a rationale for a
 * permission (false after "don't ask again").
 */
class PermissionHelper(private val helper: EasyPermissionHelper<*>) {

    fun shouldShowRationale(permission: String): Boolean =
        helper.shouldShowRequestPermissionRationale(permission)

    companion object {
        @JvmStatic
        fun create(activity: Activity): PermissionHelper = PermissionHelper(EasyPermissionHelper.newInstance(activity))
    }
}
