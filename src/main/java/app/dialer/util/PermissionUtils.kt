package app.dialer.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.core.content.ContextCompat

/**
 * Permission and default-dialer checks shared by the screens, receivers and helpers.
 */
object PermissionUtils {

    @JvmStatic
    fun hasPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    @JvmStatic
    fun isPermissionDenied(context: Context, permission: String): Boolean = !hasPermission(context, permission)

    /** True while this app holds the default dialer, as Telecom reports it. */
    @JvmStatic
    fun isDefaultDialer(context: Context): Boolean =
        context.getTelecomManager().defaultDialerPackage == context.packageName

    /** The phone permission asked on the first permission screen (step 0). */
    @JvmStatic
    fun hasPhonePermissions(context: Context): Boolean =
        hasPermission(context, Manifest.permission.READ_PHONE_STATE)

    /** Both permissions of the permission screen: phone state and drawing over other apps. */
    @JvmStatic
    fun hasRequiredPermissions(context: Context): Boolean =
        hasPhonePermissions(context) && Settings.canDrawOverlays(context)

    /** Reading and writing the call log. */
    @JvmStatic
    fun hasCallLogPermission(context: Context): Boolean =
        hasPermission(context, Manifest.permission.READ_CALL_LOG) &&
            hasPermission(context, Manifest.permission.WRITE_CALL_LOG)

    @JvmStatic
    fun hasCallPermissions(context: Context): Boolean = hasCallLogPermission(context)

    @JvmStatic
    fun hasPermissions(context: Context): Boolean = hasCallLogPermission(context)

    @JvmStatic
    fun isGranted(context: Context): Boolean = hasCallLogPermission(context)
}
