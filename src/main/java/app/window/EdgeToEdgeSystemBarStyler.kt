/*
 * Bar styler that inherits NoContrastSystemBarStyler's bar handling but applies window attributes
 * through WindowAttrsLayoutHelper.
 */
package app.window

import display.WindowAttrsLayoutHelper
import android.view.Window

class EdgeToEdgeSystemBarStyler : NoContrastSystemBarStyler() {
    override fun applyWindowAttributes(window: Window) {
        WindowAttrsLayoutHelper.applyLayoutAttributes(window.attributes)
    }
}
