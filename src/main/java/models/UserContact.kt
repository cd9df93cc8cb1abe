package models

import android.os.Parcel
import android.os.Parcelable

/**
 * A contact as the lists and the detail screen use it. The constructor holds what the contacts
 * queries read; the detail screen's loaders fill [emails], [events], [relations], [websites],
 * [details] and [note]. [phones] and [requests] are [phoneNumbers] under the names other callers
 * read; [contactId] is [id]. Passed between screens as the `user_contact` extra.
 */
data class UserContact(
    @JvmField val id: Int = 0,
    @JvmField val displayName: String = "",
    @JvmField val lookupKey: String = "",
    @JvmField val nameInitial: String = "",
    @JvmField var dataPhotoUri: String = "",
    @JvmField val phoneNumbers: ArrayList<CallRequest> = ArrayList()
) : Parcelable {
    @JvmField
    val contactId: Int = id

    @JvmField
    val phones: ArrayList<CallRequest> = phoneNumbers

    @JvmField
    val requests: ArrayList<CallRequest> = phoneNumbers

    @JvmField
    val emails: ArrayList<PhoneHolder> = ArrayList()

    @JvmField
    val events: ArrayList<UserEvent> = ArrayList()

    @JvmField
    val relations: ArrayList<UserRelation> = ArrayList()

    @JvmField
    val websites: ArrayList<UserWebsite> = ArrayList()

    @JvmField
    val details: ArrayList<ContactDetail> = ArrayList()

    @JvmField
    var note: String = ""

    val name: String get() = displayName

    var photoUri: String
        get() = dataPhotoUri
        set(value) {
            dataPhotoUri = value
        }

    /** The list section (side bar letter) of the contact. */
    val section: String get() = nameInitial

    val firstLetter: String get() = nameInitial

    val sectionTitle: String get() = nameInitial

    /** The name the side bar matches letters against. */
    val sortName: String get() = displayName

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(displayName)
        dest.writeString(lookupKey)
        dest.writeString(nameInitial)
        dest.writeString(dataPhotoUri)
        dest.writeTypedList(phoneNumbers)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserContact> {
            override fun createFromParcel(source: Parcel): UserContact {
                val contact = UserContact(
                    source.readInt(), source.readString().orEmpty(), source.readString().orEmpty(),
                    source.readString().orEmpty(), source.readString().orEmpty()
                )
                source.readTypedList(contact.phoneNumbers, CallRequest.CREATOR)
                return contact
            }

            override fun newArray(size: Int) = arrayOfNulls<UserContact>(size)
        }
    }
}
