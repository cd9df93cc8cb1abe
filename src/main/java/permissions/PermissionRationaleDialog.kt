package permissions

import android.app.Activity
import androidx.fragment.app.Fragment
import pub.devrel.easypermissions.AppSettingsDialog

/**
 * EasyPermissions' AppSettingsDialog for a permanently denied permission (also imported as
 * permission.PermissionDialog): its positive button opens the app's settings, and the screen hears
 * the return under requestCode in onActivityResult.
 */
class PermissionRationaleDialog(
    private val host: Any,
    private val themeResId: Int,
    private val rationale: String,
    private val title: String,
    private val positiveButton: String,
    private val negativeButton: String,
    private val requestCode: Int
) {
    fun show() {
        val builder = if (host is Fragment) AppSettingsDialog.Builder(host) else AppSettingsDialog.Builder(host as Activity)
        builder.setThemeResId(themeResId)
            .setRationale(rationale)
            .setTitle(title)
            .setPositiveButton(positiveButton)
            .setNegativeButton(negativeButton)
            .setRequestCode(requestCode)
            .build()
            .show()
    }
}
