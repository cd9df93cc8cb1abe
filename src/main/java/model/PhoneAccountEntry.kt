package model

import android.telecom.PhoneAccountHandle

/** One call-capable SIM account: its slot (from 1), handle, label and address (number). */
data class PhoneAccountEntry(val slot: Int, val handle: PhoneAccountHandle, val label: String, val address: String)
