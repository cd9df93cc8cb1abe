package callbacks

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.IntentCompat
import app.dialer.util.getStringResource
import app.dialer.util.setPrefString
import app.dialer.util.showToast
import app.phonecalls.dialer.contacts.settings.activities.SpeedDialActivity
import models.UserContact

/**
 * The contact picked for a speed-dial slot (kind 2: SpeedDialActivity, as ActivityResultTaskCallback
 * kind 0 does for the keypad): its first number is stored under the slot's key and a toast names it.
 */
class PickContactCallback(val activity: SpeedDialActivity, val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val data = result.data ?: return
        val contact = IntentCompat.getParcelableExtra(data, "user_contact", UserContact::class.java) ?: return
        activity.setPrefString(activity.speedDialKey, contact.phones[0].number)
        activity.showToast(String.format(getStringResource(2131952103, activity), contact.displayName))
    }
}
