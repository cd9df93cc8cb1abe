/*
 * Exposes a nullable top loader, a non-null list binding and a nullable empty binding.
 */
package providers

import lists.ListBinding
import app.file.lock.DrawableLoader

interface ContactListBindings {
    fun getTopBinding(): DrawableLoader?
    fun getListBinding(): ListBinding
    fun getEmptyBinding(): ListBinding?
}
