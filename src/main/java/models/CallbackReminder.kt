package models

import java.util.UUID

/**
 * A callback reminder: the number to call back (text), its type icon, the time in epoch
 * milliseconds and the id of the work that posts the notification. A null id lets the database
 * assign one.
 */
data class CallbackReminder(
    val id: Long?,
    val text: String,
    val type: Int,
    val date: Long,
    @JvmField val workId: UUID
)
