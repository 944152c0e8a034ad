/*
 * Loads exam items page by page from the repository, numbering pages from 1. load copies the args
 * with the page key as a string, fetches that page and returns it with keys for its neighbours; an
 * empty page ends forward paging. Any exception is first passed to onError and then returned as
 * LoadResult.Error. getRefreshKey rebuilds the anchor page's number from its neighbours' keys when
 * the list is refreshed.
 */
package com.renbevo.vooop.ui.myexams.epoxy.source

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.renbevo.vooop.ui.myexams.args.MyExamsArgs
import com.renbevo.vooop.ui.myexams.model.dto.MyExamsDto
import com.renbevo.vooop.ui.myexams.repo.MyExamsRepo
import kotlin.math.max

private const val STARTING_KEY = 1

class MyExamsPagingSource(
    private val myExamsRepo: MyExamsRepo,
    private val myExamsArgs: MyExamsArgs,

    private val onError: (Exception) -> Unit,
) : PagingSource<Int, MyExamsDto.Result.Item>() {

    override suspend fun load(
        params: LoadParams<Int>,
    ): LoadResult<Int, MyExamsDto.Result.Item> {
        val key = params.key ?: STARTING_KEY

        return try {
            val args = myExamsArgs.copy(pageNumber = key.toString())
            val result = myExamsRepo.getMyExams(args)
            val items = result.result.items

            // E.g. key 3 gives prevKey 2 and nextKey 4, key 1 gives no prevKey, and an empty item
            // list gives no nextKey.
            LoadResult.Page(
                data = items,
                prevKey = if (key == STARTING_KEY) null else key - STARTING_KEY,
                nextKey = if (items.isEmpty()) null else key + STARTING_KEY,
            )
        } catch (e: Exception) {
            // The callback runs before the error result is built, so the caller learns of the
            // failure as well as the Paging load state.
            onError(e)
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, MyExamsDto.Result.Item>): Int? {
        val anchor = state.anchorPosition ?: return null
        val page = state.closestPageToPosition(anchor) ?: return null
        // The anchor page's number comes from its neighbours' keys, never below 1.
        val key = page.prevKey?.plus(1) ?: page.nextKey?.minus(1) ?: return null

        return ensureValidKey(key = key)
    }

    /**
     * Clamps to the first page, e.g. a derived key of 0 becomes 1.
     */
    private fun ensureValidKey(key: Int) = max(STARTING_KEY, key)
}
