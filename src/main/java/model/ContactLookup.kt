package model

/** Results of looking a contact up by phone number. */
class ContactLookup {
    /** Name and photo of the contact holding a number; both empty when no contact does. */
    data class ContactNameAndPhoto(val displayName: String = "", val photoUri: String = "") {
        val name: String get() = displayName
    }
}
