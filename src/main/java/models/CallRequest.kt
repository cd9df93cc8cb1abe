package models

import android.os.Parcel
import android.os.Parcelable

/**
 * One phone number of a contact (a Phone data row). [type] is the row's type label; [label] is the
 * name the detail rows read it under. [isBlocked] is filled by the detail screen.
 */
data class CallRequest(
    @JvmField val rawId: Int = 0,
    @JvmField val number: String = "",
    @JvmField val normalizedNumber: String = "",
    @JvmField val type: String = "",
    @JvmField val isPrimary: Boolean = false,
    @JvmField val isDefault: Boolean = false
) : Parcelable {
    @JvmField
    var isBlocked: Boolean = false

    val label: String get() = type

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(rawId)
        dest.writeString(number)
        dest.writeString(normalizedNumber)
        dest.writeString(type)
        dest.writeInt(if (isPrimary) 1 else 0)
        dest.writeInt(if (isDefault) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CallRequest> {
            override fun createFromParcel(source: Parcel) = CallRequest(
                source.readInt(), source.readString().orEmpty(), source.readString().orEmpty(),
                source.readString().orEmpty(), source.readInt() == 1, source.readInt() == 1
            )

            override fun newArray(size: Int) = arrayOfNulls<CallRequest>(size)
        }
    }
}
