/*
 * Seeds the quick-response store with four default replies, read from string resources, but only
 * when the DAO holds no rows at all. If any row exists, it inserts nothing, so a second run after
 * seeding adds nothing.
 */
package app.dialer.util

import app.phonecalls.dialer.contacts.R
import app.phonecalls.dialer.contacts.activities.MainActivity
import kotlinx.coroutines.CoroutineScope
import entities.QuickResponse

class QuickResponsesInitAction(
    val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        activity.dao.getAll().let {
            // One remaining row is enough to skip all four defaults; the table is never topped up.
            if (it.isEmpty()) {
                mutableListOf<QuickResponse>().apply {
                    add(
                        QuickResponse(
                            null, getStringResource(
                                R.string.def_response_1, activity
                            ), true
                        )
                    )

                    add(
                        QuickResponse(
                            null, getStringResource(
                                R.string.def_response_2, activity
                            ), true
                        )
                    )

                    add(
                        QuickResponse(
                            null, getStringResource(
                                R.string.def_response_3, activity
                            ), true
                        )
                    )

                    add(
                        QuickResponse(
                            null, getStringResource(
                                R.string.def_response_4, activity
                            ), true
                        )
                    )
                }.let {
                    // All four defaults go into the DAO in a single insert call, after the list is
                    // built.
                    activity.dao.insert(it)
                }
            }
        }
    }
}
