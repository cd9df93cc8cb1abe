package model

/**
 * The caller of one call as the contacts provider knows it: filled by lookupCallerInfo, written as
 * the reminder's "call_contact" JSON and read back from it.
 */
class CallerInfo {
    var contactId: Int = 0
    var name: String = ""
    var number: String = ""
    var photoUri: String = ""
    var lookupKey: String = ""
    var slot: Int = -1
    var accountNumber: String = ""
    var isStarred: Boolean = false
    var isUnknown: Boolean = true

    /** The contact id under the name the call screen reads. */
    val id: Int get() = contactId

    /** The contact's display name, the same value as [name]. */
    var displayName: String
        get() = name
        set(value) { name = value }
}
