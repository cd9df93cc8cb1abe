package loaders

import models.UserWebsite

/** The tap on a UserWebsitesAdapter row. */
fun interface WebsiteSelectListener {
    fun onSelect(website: UserWebsite)
}
