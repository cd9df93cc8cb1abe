/*
 * Builds a fixed list of languages, matches it against the code LocaleHelper reports, and stores
 * the list, selected index and selected language on the activity. It then switches to the main
 * dispatcher twice: first to run the activity's onInitComplete callback, then to hide the progress
 * indicator and attach a new LanguageAdapter with a vertical LinearLayoutManager. run must be
 * called from a coroutine, and the adapter is created only after the list has been reordered.
 */
package app.language

import androidx.recyclerview.widget.LinearLayoutManager
import app.phonecalls.dialer.contacts.settings.activities.LanguageActivity
import contacts.fragments.ChoiceCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import locale.LocaleHelper
import prefs.helpers.hide
import java.util.ArrayList

internal class LanguageInitCoroutine(
    private val activity: LanguageActivity
) {

    suspend fun run() {
        val languagesField = ArrayList<AppLanguage>()
        // Only English starts selected, so it stays the default when no code matches.
        languagesField.add(AppLanguage("en", "English", 2131231169, "Language", "Done", "Back", true))
        languagesField.add(AppLanguage("es", "Espa\u00f1ola", 2131231170, "Idioma", "Listo", "Atr\u00e1s", false))
        languagesField.add(AppLanguage("in", "Bahasa Indonesia", 2131231176, "Bahasa", "Selesai", "Kembali", false))
        languagesField.add(AppLanguage("hi", "\u0939\u093f\u0928\u094d\u0926\u0940", 2131231175, "\u092d\u093e\u0937\u093e", "\u0939\u094b \u0917\u092f\u093e", "\u092a\u0940\u091b\u0947", false))
        languagesField.add(AppLanguage("de", "Deutsch", 2131231167, "Sprache", "Fertig", "Zur\u00fcck", false))
        languagesField.add(AppLanguage("pt", "Portugu\u00eas", 2131231206, "Idioma", "Conclu\u00eddo", "Voltar", false))
        languagesField.add(AppLanguage("ms", "Melayu", 2131231190, "Bahasa", "Selesai", "Kembali", false))
        languagesField.add(AppLanguage("zh", "\u7b80\u4f53\u4e2d\u6587", 2131231233, "\u8bed\u8a00", "\u5b8c\u6210", "\u8fd4\u56de", false))
        languagesField.add(AppLanguage("it", "Italiano", 2131231179, "Lingua", "Fatto", "Indietro", false))
        languagesField.add(AppLanguage("fr", "Fran\u00e7ais", 2131231174, "Langue", "Termin\u00e9", "Retour", false))
        languagesField.add(AppLanguage("vi", "Ti\u1ebfng Vi\u1ec7t", 2131231228, "Ng\u00f4n ng\u1eef", "Xong", "Quay l\u1ea1i", false))
        languagesField.add(AppLanguage("ru", "\u0420\u0443\u0441\u0441\u043a\u0438\u0439", 2131231213, "\u042f\u0437\u044b\u043a", "\u0413\u043e\u0442\u043e\u0432\u043e", "\u041d\u0430\u0437\u0430\u0434", false))

        activity.languages = languagesField
        val currentCode = LocaleHelper.getLanguage()

        // -1 when the reported code matches no entry in this list.
        var index = activity.languages.indexOfFirst { it.code == currentCode }
        activity.selectedIndex = index

        if (index != -1) {
            // Mark the current language and move it to the top of the list
            activity.languages[0].isSelected = false
            activity.languages[activity.selectedIndex].isSelected = true
            activity.selectedLanguage = activity.languages[activity.selectedIndex]
            // sortedWith is stable and returns a new list, so the selected entry moves to position
            // 0 while the rest keep their order; hence selectedIndex becomes 0.
            activity.languages = activity.languages.sortedWith(SelectedFirstComparator())
            activity.selectedIndex = 0
        } else {
            // Nothing matched, so English at index 0 remains selected.
            activity.selectedIndex = 0
            activity.selectedLanguage = activity.languages[0]
        }

        withContext(Dispatchers.Main) {
            // languageAdapter is not yet assigned while this runs; reading it here would throw.
            activity.onInitComplete()
        }

        withContext(Dispatchers.Main) {
            val pb = activity.progressIndicator
            // Each nullable view step is skipped when that view is unset.
            if (pb != null) {
                pb.hide()
            }
            // The adapter receives the reordered list, so the selected language shows first.
            activity.languageAdapter = LanguageAdapter(activity, activity.languages, activity.selectedIndex, ChoiceCallback(activity, 1))
            val rv = activity.recyclerView
            if (rv != null) {
                // Orientation 1 is vertical, not reversed.
                rv.layoutManager = LinearLayoutManager(activity, 1, false)
                rv.adapter = activity.languageAdapter
            }
        }
    }
}
