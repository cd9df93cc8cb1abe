package models

/** A contact relation: [value] is the related [name], [label] its [type] label. */
data class UserRelation(val id: Int = 0, val name: String = "", val type: String = "") {
    val label: String get() = type

    val value: String get() = name
}
