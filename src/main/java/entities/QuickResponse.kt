package entities

/**
 * A row of the dialer database's quick_response table: a message offered when rejecting a call.
 * text is the name the screens read the message under.
 */
data class QuickResponse(
    @JvmField val id: Int?,
    @JvmField val message: String?,
    @JvmField val isDefault: Boolean
) {
    val text: String? get() = message
}
