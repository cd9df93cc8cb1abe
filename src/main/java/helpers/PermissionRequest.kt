package helpers

import android.content.Context
import androidx.fragment.app.Fragment

/**
 * The fragment a permission request is made from, and its context for the dialog texts.
 */
class PermissionRequest(val host: Fragment) {
    val context: Context get() = host.requireContext()
}
