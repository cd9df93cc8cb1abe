package review

/** In-app review state for the current process. */
object ReviewFlags {
    /** True on the first MainActivity start after install (pref "is_first_open_review"). */
    @JvmField
    var isFirstOpen: Boolean = true
}
