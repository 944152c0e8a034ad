/*
 * Pages through one folder's bookmarked items from BookmarkRepo and can keep only one content
 * type. Each load asks the repo for the page given by the key, or page 1 when there is no key, by
 * copying the args with that page number as a string. The items are then filtered by bookmarkType.
 * Errors are passed to onError and also returned as a load error.
 */
package com.renbevo.vooop.ui.bookmark.all.source

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.renbevo.vooop.models.BookmarkContentType
import com.renbevo.vooop.models.BookmarkedContentsDto
import com.renbevo.vooop.ui.bookmark.args.AllBookmarkTypesArgs
import com.renbevo.vooop.ui.bookmark.repo.BookmarkRepo

private const val STARTING_KEY = 1

class AllBookmarksPagingSource(
    private val repo: BookmarkRepo,
    private val args: AllBookmarkTypesArgs,
    private val bookmarkType: BookmarkType,
    private val onError: (Exception) -> Unit,
) : PagingSource<Int, BookmarkedContentsDto.Result.Item>() {
    /**
     * The anchor page's own number is worked out from its neighbours. With prevKey 2 it is 3. On
     * the first page, prevKey is null and nextKey is 2, which gives 1.
     */
    override fun getRefreshKey(state: PagingState<Int, BookmarkedContentsDto.Result.Item>): Int? =
        state.anchorPosition?.let {
            // Takes the page closest to the anchor, so the refresh key is a page number.
            state.closestPageToPosition(it)?.let { page ->
                page.prevKey?.plus(1) ?: page.nextKey?.minus(1)
            }
        }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BookmarkedContentsDto.Result.Item> {
        return try {
            val startKey = params.key ?: STARTING_KEY
            val response = repo.allBookmarkTypes(
                args.copy(pageNumber = startKey.toString())
            )
            val removedNonQaItems = when (bookmarkType) {
                BookmarkType.QA -> qaFilteredList(response.result.items)
                BookmarkType.EXAM -> examFilteredList(response.result.items)
                BookmarkType.POST -> postFilteredList(response.result.items)
                BookmarkType.ALL -> response.result.items
            }

            // nextKey checks the unfiltered response. A page whose items are all filtered out
            // still yields an empty page, and loading goes on. Paging stops only when the server
            // returns no items.
            LoadResult.Page(
                data = removedNonQaItems,
                prevKey = if (startKey == STARTING_KEY) null else startKey - 1,
                nextKey = if (response.result.items.isNotEmpty()) startKey + 1 else null
            )
        } catch (e: Exception) {
            onError(e)
            LoadResult.Error(e)
        }
    }

    private fun qaFilteredList(items: List<BookmarkedContentsDto.Result.Item>): List<BookmarkedContentsDto.Result.Item> {
        // The filter compares contentType with the enum ordinal, so reordering the
        // BookmarkContentType constants changes which items each filter keeps.
        return items.filter { it.contentType == BookmarkContentType.QUESTION.ordinal }
    }

    private fun examFilteredList(items: List<BookmarkedContentsDto.Result.Item>): List<BookmarkedContentsDto.Result.Item> {
        return items.filter { it.contentType == BookmarkContentType.EXAM.ordinal }
    }

    private fun postFilteredList(items: List<BookmarkedContentsDto.Result.Item>): List<BookmarkedContentsDto.Result.Item> {
        return items.filter { it.contentType == BookmarkContentType.POST.ordinal }
    }
}
