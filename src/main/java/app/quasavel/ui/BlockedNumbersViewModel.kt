/*
 * Exposes blocked numbers as a flow of paging data, twenty rows per page, read through a new
 * QuasaVelPagingSource each time the pager needs one. cachedIn keeps loaded pages in
 * viewModelScope, so collectors that arrive after a configuration change reuse them instead of
 * querying again.
 */
package app.quasavel.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import android.content.ContextWrapper as AppContextWrapper

class BlockedNumbersViewModel(application: Application) : AndroidViewModel(application) {

    val blockedNumbers = AppContextWrapper(application.applicationContext).let { context ->
        // Every page, the first included, holds pageSize rows, as the source's offsets assume.
        Pager(PagingConfig(pageSize = 20, initialLoadSize = 20)) {
            QuasaVelPagingSource(context)
        }.flow.cachedIn(viewModelScope)
    }

}
