/*
 * Packages an IntentSender with an optional fill-in Intent and two flag ints so the request can
 * cross a Parcel. writeToParcel and CREATOR.createFromParcel use the same order: sender, Intent,
 * mask, values. Changing one without the other shifts every later field.
 */
package activity.result

import android.annotation.SuppressLint
import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable request which wraps:
 *
 * @param sender the [IntentSender] to start
 * @param intent an optional fill-in [Intent]
 * @param flagsMask the mask applied to [flagsValues]
 * @param flagsValues the flag values
 */
@SuppressLint("BanParcelableUsage")
class IntentSenderRequest(
    val sender: IntentSender,
    val intent: Intent?,
    val flagsMask: Int,
    val flagsValues: Int
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<IntentSenderRequest> {
        override fun createFromParcel(inParcel: Parcel): IntentSenderRequest {
            // writeParcelable stores each object with its class, so reading needs a class loader.
            // A null sender throws a NullPointerException here, while a null Intent is kept as
            // null.
            val sender = inParcel.readParcelable<Parcelable>(
                IntentSender::class.java.classLoader
            )!! as IntentSender
            val intent = inParcel.readParcelable<Intent>(Intent::class.java.classLoader)
            val flagsMask = inParcel.readInt()
            val flagsValues = inParcel.readInt()
            return IntentSenderRequest(sender, intent, flagsMask, flagsValues)
        }

        override fun newArray(size: Int): Array<IntentSenderRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(sender, flags)
        dest.writeParcelable(intent, flags)
        dest.writeInt(flagsMask)
        dest.writeInt(flagsValues)
    }
}
