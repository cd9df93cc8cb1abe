package app.language

import java.util.Comparator

// Orders selected languages before unselected ones
class SelectedFirstComparator : Comparator<AppLanguage?> {

    override fun compare(a: AppLanguage?, b: AppLanguage?): Int {
        // false sorts before true, so negating puts selected entries first. A null entry throws.
        return compareValues(!a!!.isSelected, !b!!.isSelected)
    }
}
