/*
 * Carries an activity's result code and optional data Intent across a Parcel, and renders them
 * readably for logs. writeToParcel and CREATOR.createFromParcel must stay in step. Both use the
 * same layout: the result code, then a 0/1 marker for whether an Intent follows, then the Intent
 * itself.
 */
package activity.result

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable pair of an activity result code and its optional data [Intent].
 *
 * @param resultCode the result code
 *
 * @param data the optional result data
 */
@SuppressLint("BanParcelableUsage")
class ActivityResult(
        val resultCode: Int,
        val data: Intent?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        // Code 0 and Activity.RESULT_OK get symbolic names; any other code, such as 5, prints as
        // its number.
        val resultCodeString: String = if (resultCode == 0) "RESULT_CANCELED" else if (resultCode == Activity.RESULT_OK) "RESULT_OK" else resultCode.toString()
        return "ActivityResult{" +
                "resultCode=" + resultCodeString +
                ", data=" + data +
                '}'
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(resultCode)
        // The marker lets createFromParcel recognise a null Intent without reading past it. Kotlin
        // evaluates the constructor arguments left to right there, so the result code is read
        // before the marker.
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            data.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ActivityResult> {
        override fun createFromParcel(parcel: Parcel): ActivityResult {
            return ActivityResult(
                parcel.readInt(),
                if (parcel.readInt() == 0) null else Intent.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ActivityResult?> {
            return arrayOfNulls(size)
        }
    }
}
