/*
 * Reads the stored app_theme preference at startup and applies that theme id through ThemeUtils.
 */
package app.phonecalls.dialer.contacts.startup

import android.content.Context
import androidx.startup.Initializer
import app.dialer.util.getPrefInt
import themes.ThemeUtils

class ThemeInitializer : Initializer<Unit> {
	override fun create(context: Context) {
		val themeId = context.getPrefInt(
			1,
			"app_theme"
		)
		ThemeUtils.apply(themeId, context)
	}

	/**
	 * Has no dependencies, so it is not ordered after FrescoInitializer.
	 */
	override fun dependencies() = emptyList<Class<out Initializer<*>>>()

}
