/*
 * Lays content edge to edge under fully transparent status and navigation bars, runs the contrast
 * helpers on both bars, and sets icon appearance from the darkness flags.
 */
package app.window

import contrast.NavBarContrast
import contrast.StatusBarContrast
import common.SystemBarsController
import insets.EdgeToEdgeUtils
import insets.InsetsControllerImpl
import insets.LegacyInsetsController
import insets.ViewInsetsHelper
import android.os.Build
import android.view.View
import android.view.Window

/**
 * The SystemBarStyle arguments are not read here, unlike in SystemBarStyler, because both bar
 * colours are fixed at 0.
 */
open class NoContrastSystemBarStyler : WindowAttrsSystemBarStyler() {
    override fun setBarStyles(
        statusBarStyle: SystemBarStyle,
        navigationBarStyle: SystemBarStyle,
        window: Window,
        view: View,
        isStatusBarDark: Boolean,
        isNavigationBarDark: Boolean
    ) {
        EdgeToEdgeUtils.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = 0
        window.navigationBarColor = 0
        NavBarContrast.applyContrast(window)
        StatusBarContrast.applyContrast(window)
        val viewInsetsHelper = ViewInsetsHelper(view)
        // On API 30 and up the window's own insets controller is wrapped; below that a legacy
        // controller is used.
        val controller: SystemBarsController =
            if (Build.VERSION.SDK_INT >= 30)
                InsetsControllerImpl(
                    window.insetsController,
                    viewInsetsHelper
                ).apply { this.window = window }
            else LegacyInsetsController(window, viewInsetsHelper)
        // xor true negates the flag: a dark bar gets light appearance off, so its icons stay
        // readable on dark content.
        controller.setAppearanceLightStatusBars(isStatusBarDark xor true)
        controller.setAppearanceLightNavigationBars(isNavigationBarDark xor true)
    }
}
