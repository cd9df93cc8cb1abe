/*
 * Orders UserContact values by displayName lowercased with Locale.ROOT, so "anna" and "Anna"
 * compare equal regardless of the device locale.
 */
package app.dialer.util

import models.UserContact
import java.util.Comparator
import java.util.Locale

class CaseInsensitiveLabelComparator : Comparator<UserContact> {
    override fun compare(lhs: UserContact, rhs: UserContact): Int {
        val firstName = lhs.displayName
        val lastName = rhs.displayName
        return compareValues(firstName.lowercase(Locale.ROOT), lastName.lowercase(Locale.ROOT))
    }
}
