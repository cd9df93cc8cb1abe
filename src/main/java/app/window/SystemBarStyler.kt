/*
 * Base styler for edge-to-edge windows: stops the decor from fitting system windows, so content
 * draws behind the bars. It colours each bar with its style's dark or light scrim according to
 * that bar's darkness flag, and sets icon appearance to match. applyWindowAttributes does nothing
 * here, and subclasses supply it.
 */
package app.window

import common.SystemBarsController
import insets.EdgeToEdgeUtils
import insets.InsetsControllerImpl
import insets.LegacyInsetsController
import insets.ViewInsetsHelper
import android.os.Build
import android.view.View
import android.view.Window

open class SystemBarStyler {
    open fun applyWindowAttributes(window: Window) {}

    open fun setBarStyles(
        statusBarStyle: SystemBarStyle,
        navigationBarStyle: SystemBarStyle,
        window: Window,
        view: View,
        isStatusBarDark: Boolean,
        isNavigationBarDark: Boolean
    ) {
        EdgeToEdgeUtils.setDecorFitsSystemWindows(window, false)
        // Example: with isStatusBarDark true the status bar gets statusBarStyle.darkScrim, and the
        // light-status-bar appearance below is set to false.
        window.statusBarColor =
            if (isStatusBarDark) statusBarStyle.darkScrim else statusBarStyle.lightScrim
        window.navigationBarColor =
            if (isNavigationBarDark) navigationBarStyle.darkScrim else navigationBarStyle.lightScrim
        val viewInsetsHelper = ViewInsetsHelper(view)
        // Chosen by SDK level: 30 and up uses the window's insetsController, while older versions
        // use the legacy controller.
        val controller: SystemBarsController =
            if (Build.VERSION.SDK_INT >= 30)
                InsetsControllerImpl(
                    window.insetsController,
                    viewInsetsHelper
                ).apply { this.window = window }
            else LegacyInsetsController(window, viewInsetsHelper)
        controller.setAppearanceLightStatusBars(isStatusBarDark xor true)
        controller.setAppearanceLightNavigationBars(isNavigationBarDark xor true)
    }
}
