/*
 * Styler that adds window attributes through WindowAttrsHelper and keeps SystemBarStyler's bar
 * colouring unchanged.
 */
package app.window

import display.WindowAttrsHelper
import android.view.Window

open class WindowAttrsSystemBarStyler : SystemBarStyler() {
    override fun applyWindowAttributes(window: Window) {
        WindowAttrsHelper.applyAttributes(window.attributes)
    }
}
