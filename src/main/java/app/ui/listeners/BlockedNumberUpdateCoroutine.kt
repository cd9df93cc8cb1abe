package app.ui.listeners

import androidx.paging.PagingData
import model.BlockedNumber
import app.phonecalls.dialer.contacts.settings.activities.BlockedNumberActivity
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the paged blocked numbers from the view model and updates the blocked number list in
 * the UI.
 */
internal suspend fun BlockedNumberActivity.blockedNumberUpdate() {
    val pagingData = this.viewModel.blockedNumbers
    // collectLatest drops the handling of an older page stream once a newer one arrives.
    pagingData.collectLatest { pagingData: PagingData<BlockedNumber> ->
        blockedNumberPaging(pagingData)
    }
}
