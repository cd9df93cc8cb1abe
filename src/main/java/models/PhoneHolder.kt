package models

/**
 * A labelled value of a contact (an email address): [value] and [number] are [phoneNum], [label]
 * is [type].
 */
data class PhoneHolder(
    @JvmField val phoneNum: String = "",
    @JvmField val id: Int = 0,
    @JvmField val type: String = "",
    @JvmField val isPrimary: Boolean = false
) {
    @JvmField
    val value: String = phoneNum

    @JvmField
    val number: String = phoneNum

    val label: String get() = type
}
