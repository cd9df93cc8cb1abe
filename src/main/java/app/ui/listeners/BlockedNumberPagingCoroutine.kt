package app.ui.listeners

import androidx.paging.PagingData
import model.BlockedNumber
import app.phonecalls.dialer.contacts.settings.activities.BlockedNumberActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

internal suspend fun BlockedNumberActivity.blockedNumberPaging(pagingData: PagingData<BlockedNumber>) {
    // submitData with a lifecycle does not suspend, so the empty check waits until the new pages are shown.
    adapter?.submitData(lifecycle, pagingData)
    adapter?.onPagesUpdatedFlow?.first()
    withContext(Dispatchers.Main) {
        blockedNumberEmpty()
    }
}
