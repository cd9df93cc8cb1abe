package app.ui.listeners

import androidx.paging.PagingData
import model.BlockedNumber
import app.phonecalls.dialer.contacts.settings.activities.BlockedNumberActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BlockedNumberActivity.blockedNumberPaging(pagingData: PagingData<BlockedNumber>) {
    // submitData with a lifecycle does not suspend, so the empty check runs right away.
    adapter?.submitData(lifecycle, pagingData)
    withContext(Dispatchers.Main) {
        blockedNumberEmpty()
    }
}
