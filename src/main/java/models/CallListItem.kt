package models

import android.telecom.Call

/** One call of a conference, as the conference sheet lists it. */
class CallListItem(
    @JvmField val name: String,
    @JvmField val contactId: Int,
    @JvmField val number: String,
    @JvmField val canSeparate: Boolean,
    @JvmField val canDisconnect: Boolean,
    @JvmField val call: Call,
    @JvmField val photoUri: String = ""
)
