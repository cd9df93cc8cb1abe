package model

/** What a phone-number lookup found: the contact's name, lookup key, number type label and photo. */
class ContactLookupResult {
    var displayName: String = ""
    var lookupKey: String = ""
    var typeLabel: String = ""
    var photoUri: String = ""
}
