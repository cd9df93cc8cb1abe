package locale

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import java.util.Locale

/**
 * The app's language: AppCompat's per-app locale, which AppCompat keeps across starts (also
 * imported as language.LocaleHelper and locales.LocaleHelper).
 */
object LocaleHelper {

    @JvmStatic
    fun setAppLocale(code: String) {
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(code))
    }

    /** The chosen locale, or the device's when none was chosen. */
    @JvmStatic
    fun get(): Locale = AppCompatDelegate.getApplicationLocales()[0] ?: Locale.getDefault()

    @JvmStatic
    fun getLanguage(): String = get().language

    @JvmStatic
    fun getLanguageTag(): String = get().toLanguageTag()
}
