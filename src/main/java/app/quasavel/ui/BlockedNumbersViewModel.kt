package app.quasavel.ui

import android.app.Application
import lifecycle.AndroidViewModel
import lifecycle.viewModelScope
import paging.Pager
import paging.PagingConfig
import paging.cachedIn
import wrapper.AppContextWrapper

class BlockedNumbersViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Each invalidation builds a fresh source. cachedIn keeps loaded pages for as long as
     * viewModelScope lives.
     */
    val items = AppContextWrapper(application.applicationContext).let { context ->
        Pager(PagingConfig()) {
            QuasaVelPagingSource(context)
        }.flow.cachedIn(viewModelScope)
    }

}
