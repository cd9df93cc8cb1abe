package state

/**
 * Process-wide state the screens share. Java reads and writes the fields directly.
 */
object AppState {
    /** The number typed on the keypad, kept across view recreation. */
    @JvmField
    var dialedNumber: String = ""

    /** Set when the main screen is asked to rebuild its current tab. */
    @JvmField
    var refreshRequested: Boolean = false
}
