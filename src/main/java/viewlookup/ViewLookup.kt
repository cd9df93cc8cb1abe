package viewlookup

import android.view.View
import androidx.viewbinding.ViewBindings

/** The item adapters' view lookup: androidx ViewBindings.findChildViewById, typed by the caller's cast. */
object ViewLookup {
    @JvmStatic
    fun findChildViewById(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)
}
