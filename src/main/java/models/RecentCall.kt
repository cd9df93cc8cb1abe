package models

import android.os.Parcel
import android.os.Parcelable

/**
 * One row of the recents list as getRecentCalls builds it: consecutive calls of the same number,
 * day, type and SIM are grouped, [ids] holding the grouped rows' ids. The other names are the ones
 * the adapters and screens read: [timestamp] is [date], [callType] is [type], [groupedCalls] is
 * [ids], [phoneNumber] is [number]; the row's second line shows [primaryNumber] (the contact's
 * number type or the geocoded place) and [secondaryNumber] (the SIM label), else [fallbackNumber].
 * Passed to the detail screen as the `user_recent_call` extra.
 */
data class RecentCall(
    @JvmField val id: Int = 0,
    @JvmField val lookupKey: String = "",
    @JvmField val name: String = "",
    @JvmField val countryIso: String? = null,
    @JvmField val number: String = "",
    @JvmField val photoUri: String = "",
    @JvmField val date: Long = 0L,
    @JvmField val duration: Int = 0,
    @JvmField val type: Int = 0,
    @JvmField val simSlot: Int = 0,
    @JvmField val simLabel: String = "",
    @JvmField val ids: ArrayList<Int> = ArrayList(),
    @JvmField val geocoded: String = "",
    @JvmField val isRegistered: Boolean = false
) : Parcelable {
    @JvmField
    val phoneNumber: String = number

    val timestamp: Long get() = date

    val callType: Int get() = type

    val groupedCalls: ArrayList<Int> get() = ids

    val callLogIds: ArrayList<Int> get() = ids

    val primaryNumber: String get() = geocoded

    val secondaryNumber: String get() = simLabel

    val fallbackNumber: String get() = number

    /** A call whose number was withheld has none in the call log. */
    val isPrivate: Boolean get() = number.isBlank()

    /** The number to look a contact up by. */
    val lookupNumber: String get() = number

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(lookupKey)
        dest.writeString(name)
        dest.writeString(countryIso)
        dest.writeString(number)
        dest.writeString(photoUri)
        dest.writeLong(date)
        dest.writeInt(duration)
        dest.writeInt(type)
        dest.writeInt(simSlot)
        dest.writeString(simLabel)
        dest.writeIntArray(ids.toIntArray())
        dest.writeString(geocoded)
        dest.writeInt(if (isRegistered) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RecentCall> {
            override fun createFromParcel(source: Parcel) = RecentCall(
                source.readInt(), source.readString().orEmpty(), source.readString().orEmpty(),
                source.readString(), source.readString().orEmpty(), source.readString().orEmpty(),
                source.readLong(), source.readInt(), source.readInt(), source.readInt(),
                source.readString().orEmpty(), source.createIntArray()!!.toCollection(ArrayList()),
                source.readString().orEmpty(), source.readInt() == 1
            )

            override fun newArray(size: Int) = arrayOfNulls<RecentCall>(size)
        }
    }
}
