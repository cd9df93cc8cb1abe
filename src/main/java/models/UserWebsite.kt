package models

/** A contact website: [value] is the [url], [label] its [type] label. */
data class UserWebsite(val id: Int = 0, val url: String = "", val type: String = "") {
    val label: String get() = type

    val value: String get() = url
}
