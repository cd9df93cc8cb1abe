/*
 * Loads blocked numbers from the system BlockedNumberContract provider, sorted by original number,
 * and attaches each number's contact name and photo. Pages are keyed by page index, and load turns
 * that index into a LIMIT/OFFSET query. After invalidation, getRefreshKey picks the page nearest
 * the user's scroll position. Any exception during loading is returned as LoadResult.Error for the
 * UI to show.
 */
package app.quasavel.ui

import android.annotation.SuppressLint
import android.content.Context
import android.database.Cursor
import android.provider.BlockedNumberContract
import app.dialer.util.getContactNameAndPhoto
import model.BlockedNumber
import androidx.paging.PagingSource
import androidx.paging.PagingState

class QuasaVelPagingSource(val context: Context) : PagingSource<Int, BlockedNumber>() {

    override fun getRefreshKey(state: PagingState<Int, BlockedNumber>): Int? {
        val anchorPosition = state.anchorPosition
        return when {
            anchorPosition != null -> {
                val thisPage = state.closestPageToPosition(anchorPosition.toInt())
                // A page's own key is one past its prevKey or one before its nextKey. A page with
                // prevKey 2 has key 3, and the first page, with prevKey null and nextKey 1, has
                // key 0. A null anchor returns null, so the refresh starts again from key 0.
                thisPage?.prevKey?.plus(1) ?: thisPage?.nextKey?.minus(1)

            }

            else -> {
                null
            }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BlockedNumber> {

        return try {
            // A null key marks the first load, which starts at key 0. Page n starts after n full
            // pages, so pages do not overlap.
            val nextPageNumber = params.key ?: 0
            // Example: key 2 with loadSize 20 reads the rows at offsets 40 to 59.
            val blockedNumbers = queryBlockedNumbers(
                offset = nextPageNumber * params.loadSize,
                loadSize = params.loadSize
            )

            // A short page ends the list. When the total is an exact multiple of loadSize, one
            // extra load returns an empty page, and that page's nextKey is null.
            LoadResult.Page(
                data = blockedNumbers,
                prevKey = when (nextPageNumber) {
                    0 -> null
                    else -> nextPageNumber - 1
                },
                nextKey = if (blockedNumbers.size >= params.loadSize) nextPageNumber + 1 else null
            )

        } catch (e: Exception) {

            // This also covers a SecurityException from the provider, which rejects callers that
            // are not permitted to read blocked numbers.
            LoadResult.Error(e)
        }
    }

    @SuppressLint("Range")
    fun queryBlockedNumbers(
        offset: Int,
        loadSize: Int,
    ): ArrayList<BlockedNumber> {
        val blockedList = ArrayList<BlockedNumber>()

        // LIMIT and OFFSET ride on the sort-order argument, because the resolver query takes no
        // separate paging parameters. Both values come from load.
        val sortOrder = "original_number ASC LIMIT $loadSize OFFSET $offset"
        val uri = BlockedNumberContract.BlockedNumbers.CONTENT_URI!!
        val projection = arrayOf(BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER)

        var c: Cursor? = null
        try {
            c = context.contentResolver.query(uri, projection, null, null, sortOrder)
            if (c != null && c.moveToFirst()) {
                do {
                    // getColumnIndex returns -1 when the column is absent, which the @SuppressLint
                    // annotation hides from lint. A null value makes !! throw, and load reports
                    // that as an error. Each row triggers its own contact lookup.
                    val number = c.getString(c.getColumnIndex(BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER))!!
                    val status = context.getContactNameAndPhoto(number)
                    blockedList.add(BlockedNumber(number, status))
                } while (c.moveToNext())
            }
        } finally {
            // Close failures are ignored so they cannot replace an exception already thrown by the
            // query or discard a result that was already read.
            try {
                c?.close()
            } catch (e: Exception) {

            }
        }
        return blockedList
    }
}
