package listeners

import android.app.Activity
import android.content.Intent
import app.phonecalls.dialer.contacts.activities.ContactActivity
import models.UserContact

/** The contact picker's row click: returns the picked contact to the caller as "user_contact". */
class ContactClickListener(val activity: ContactActivity) : (UserContact) -> Unit {
    override fun invoke(contact: UserContact) {
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("user_contact", contact))
        activity.finish()
    }
}
