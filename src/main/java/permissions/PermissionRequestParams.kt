package permissions

import helpers.PermissionRequest
import pub.devrel.easypermissions.PermissionRequest as EasyPermissionRequest

/**
 * The parts of an EasyPermissions request made from a fragment: its permissions, request code,
 * rationale and the two button labels.
 */
class PermissionRequestParams(
    val request: PermissionRequest,
    val perms: Array<String>,
    val requestCode: Int,
    val rationale: String,
    val positiveButton: String,
    val negativeButton: String
) {
    fun build(): EasyPermissionRequest =
        EasyPermissionRequest.Builder(request.host, requestCode, *perms)
            .setRationale(rationale)
            .setPositiveButtonText(positiveButton)
            .setNegativeButtonText(negativeButton)
            .build()
}
