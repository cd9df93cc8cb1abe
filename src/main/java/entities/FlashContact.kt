package entities

/**
 * A row of the dialer database's flash_contacts table: a contact (or a typed number) whose calls
 * flash. name and photo are the names the list reads nameOrNumber and photoUri under.
 */
data class FlashContact(
    @JvmField val id: Int?,
    @JvmField val contactId: Int,
    @JvmField val nameOrNumber: String?,
    @JvmField val photoUri: String?
) {
    val name: String get() = nameOrNumber.orEmpty()
    val photo: String get() = photoUri.orEmpty()
}
