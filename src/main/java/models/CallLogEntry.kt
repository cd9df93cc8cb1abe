package models

/** One call of the detail screen's call history. */
data class CallLogEntry(val callType: Int = 0, val timestamp: Long = 0L, val duration: Int = 0)
