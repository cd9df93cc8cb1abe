package models

/**
 * A social-app data row of a contact (e.g. WhatsApp): [contactName] is the row's text (DATA3),
 * shown as [value]/[label]; [mimeType] and [accountType] open the app.
 */
data class ContactDetail(
    @JvmField val id: Int = 0,
    @JvmField val contactName: String = "",
    @JvmField val mimeType: String = "",
    @JvmField val accountName: String = "",
    @JvmField val accountType: String = ""
) {
    val value: String get() = contactName

    val label: String get() = contactName
}
