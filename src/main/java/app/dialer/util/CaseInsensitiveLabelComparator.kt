package app.dialer.util

import comparisons.Comparisons
import models.UserContact
import java.util.Comparator
import java.util.Locale

class CaseInsensitiveLabelComparator<T> : Comparator<UserContact> {
    override fun compare(lhs: UserContact, rhs: UserContact): Int {
        val firstName = lhs.displayName
        val lastName = rhs.displayName
        // Locale.ROOT lowercasing keeps the order independent of the device locale.
        return Comparisons.compare(firstName.lowercase(Locale.ROOT), lastName.lowercase(Locale.ROOT))
    }
}
