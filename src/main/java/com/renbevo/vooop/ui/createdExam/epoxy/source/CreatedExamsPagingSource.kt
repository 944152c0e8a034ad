package com.renbevo.vooop.ui.createdExam.epoxy.source

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.renbevo.vooop.ui.createdExam.args.CreatedExamsArgs
import com.renbevo.vooop.ui.createdExam.model.CreatedExamsDto
import com.renbevo.vooop.ui.createdExam.repo.CreatedExamsRepo
import kotlin.math.max

// The first page key
private const val STARTING_KEY = 1

class CreatedExamsPagingSource(
    private val createdExamsRepo: CreatedExamsRepo,
    private val createdExamsArgs: CreatedExamsArgs,
    private val onError: (Exception) -> Unit
) : PagingSource<Int, CreatedExamsDto.Result.CreatedExam>() {

    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, CreatedExamsDto.Result.CreatedExam> {
        // The initial load has no key, so it starts at page 1.
        val pageNumber = params.key ?: STARTING_KEY

        return try {
            val updatedArgs =
                createdExamsArgs.copy(
                    pageNumber = pageNumber.toString()
                )

            val response = createdExamsRepo.getCreatedExams(updatedArgs)

            val items = response.result.items

            // There is no page before page 1. An empty page ends forward loading, so the end is
            // found by one request that returns nothing.
            LoadResult.Page(
                data = items,
                prevKey = if (pageNumber == STARTING_KEY) null else pageNumber - 1,
                nextKey = if (items.isNotEmpty()) pageNumber + 1 else null
            )
        } catch (exception: Exception) {
            // The caller is told first, and the error still goes back to Paging as an Error
            // result.
            onError.invoke(exception)
            LoadResult.Error(exception)
        }
    }

    /* The refresh key is used for subsequent refresh calls to PagingSource.load after
   * the initial load */
    override fun getRefreshKey(state: PagingState<Int, CreatedExamsDto.Result.CreatedExam>): Int? {
        // anchor position is the most recently accessed index
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition) ?: return null
            // The anchor page's key is found from its neighbours' keys. Results below 1 are raised to 1.
            val anchorKey = anchorPage.prevKey?.plus(1) ?: anchorPage.nextKey?.minus(1) ?: return null
            return ensureValidKey(anchorKey)
        }
    }

    /** * Makes sure the paging key is never less than [STARTING_KEY]*/
    private fun ensureValidKey(key: Int) = max(STARTING_KEY, key)
}
