package app.contacts.loaders

import android.content.Intent
import android.net.Uri
import app.dialer.util.showToastResource
import app.phonecalls.dialer.contacts.R
import app.phonecalls.dialer.contacts.activities.ContactDetailActivity
import loaders.WebsiteSelectListener
import models.UserWebsite

/** Opens a contact's website in the browser; a toast when no app can open it. */
class WebsiteClickListener(val activity: ContactDetailActivity) : WebsiteSelectListener {
    override fun onSelect(website: UserWebsite) {
        val url = if (website.url.startsWith("http")) website.url else "http://${website.url}"
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            showToastResource(R.string.no_app_found, activity)
        }
    }
}
