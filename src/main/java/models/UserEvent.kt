package models

/** A contact event (birthday, anniversary...): [title] is the [date], [detail] its [type] label. */
data class UserEvent(val id: Int = 0, val date: String = "", val type: String = "") {
    val title: String get() = date

    val detail: String get() = type
}
