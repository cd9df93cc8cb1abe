package model

import model.ContactLookup.ContactNameAndPhoto

/** A number of BlockedNumberContract with the contact found for it (empty name when none). */
data class BlockedNumber(val number: String, val contact: ContactNameAndPhoto)
