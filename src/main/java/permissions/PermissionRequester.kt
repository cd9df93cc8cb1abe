/*
 * Exposes the EasyPermissions calls as static methods for Java callers, passing each argument
 * through unchanged. The nested interfaces adapt EasyPermissions' PermissionCallbacks. A screen
 * that implements a denied interface receives EasyPermissions' callbacks, and the default granted
 * handler copies the list into an ArrayList. It passes that list on only when the same object also
 * implements the matching granted interface. The callbacks reach their receivers only when the
 * screen passes its results through onRequestPermissionsResult here.
 */
package permissions

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import pub.devrel.easypermissions.EasyPermissions

/**
 * EasyPermissions under the names the screens use (also imported as permission.* and
 * permissionkit.*). Screens that implement a denied listener get EasyPermissions' callbacks; the
 * granted list is handed on to their granted listener.
 */
object PermissionRequester {

    /**
     * Only the granted half has a default here, so implementers still write onPermissionsDenied
     * and the rest of PermissionCallbacks themselves.
     */
    interface PermissionsDeniedListener : EasyPermissions.PermissionCallbacks {
        /**
         * The as? cast makes this a no-op for a listener that is not also a
         * PermissionsGrantedListener. The copy turns EasyPermissions' MutableList into the
         * ArrayList that interface takes.
         */
        override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
            (this as? PermissionsGrantedListener)?.onPermissionsGranted(ArrayList(perms))
        }
    }

    interface PermissionsGrantedListener {
        fun onPermissionsGranted(perms: ArrayList<*>)
    }

    /**
     * The same adaptation as PermissionsDeniedListener, paired with PermissionGrantedCallbacks,
     * whose list is typed ArrayList<String> rather than ArrayList<*>.
     */
    interface PermissionDeniedCallbacks : EasyPermissions.PermissionCallbacks {
        override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
            (this as? PermissionGrantedCallbacks)?.onPermissionsGranted(ArrayList(perms))
        }
    }

    interface PermissionGrantedCallbacks {
        fun onPermissionsGranted(perms: ArrayList<String>)
    }

    /**
     * True only when every listed permission is already granted.
     */
    @JvmStatic
    fun hasPermissions(context: Context, vararg perms: String): Boolean =
        EasyPermissions.hasPermissions(context, *perms)

    @JvmStatic
    fun requestPermissions(host: Activity, rationale: String, requestCode: Int, vararg perms: String) =
        EasyPermissions.requestPermissions(host, rationale, requestCode, *perms)

    @JvmStatic
    fun requestPermissions(host: Fragment, rationale: String, requestCode: Int, vararg perms: String) =
        EasyPermissions.requestPermissions(host, rationale, requestCode, *perms)

    /**
     * Building from params gives the rationale dialog its custom positive and negative labels,
     * which the plain overloads leave at EasyPermissions' defaults.
     */
    @JvmStatic
    fun request(params: PermissionRequestParams) = EasyPermissions.requestPermissions(params.build())

    /** The Java form `request(fragment, rationale, perms)` (PermissionClickListener, ContextClickListener): code 123, the fragments' @AfterPermissionGranted code. */
    @JvmStatic
    fun request(host: Fragment, rationale: String, perms: Array<String>) =
        EasyPermissions.requestPermissions(host, rationale, 123, *perms)

    /**
     * The spread copies the Array<out String> into the Array<String> EasyPermissions takes. Each
     * receiver that implements PermissionCallbacks is then told which permissions were granted and
     * which were denied.
     */
    @JvmStatic
    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
        vararg receivers: Any
    ) = EasyPermissions.onRequestPermissionsResult(requestCode, arrayOf(*permissions), grantResults, *receivers)

    /**
     * True when at least one of perms was denied with the system's "don't ask again", so asking
     * again shows no dialog.
     */
    @JvmStatic
    fun somePermissionPermanentlyDenied(host: Activity, perms: List<String>): Boolean =
        EasyPermissions.somePermissionPermanentlyDenied(host, perms)

    @JvmStatic
    fun somePermissionPermanentlyDenied(host: Fragment, perms: List<String>): Boolean =
        EasyPermissions.somePermissionPermanentlyDenied(host, perms)
}
