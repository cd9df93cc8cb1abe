package inflater

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/** Inflates a list item's layout with the parent's inflater. */
object LayoutInflaterHelper {
    @JvmStatic
    fun inflate(parent: ViewGroup, layoutId: Int, root: ViewGroup?, attachToRoot: Boolean): View =
        LayoutInflater.from(parent.context).inflate(layoutId, root, attachToRoot)
}
