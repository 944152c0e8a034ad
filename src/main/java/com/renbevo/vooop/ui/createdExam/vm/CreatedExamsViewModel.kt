/*
 * Feeds the created-exams list with paged results from CreatedExamsRepo and exposes loading and
 * error state as LiveData. The Pager's factory lambda asks getPagingSource for a source. It reuses
 * the current source until that source is invalidated, then builds a new one over the same fixed
 * request args. Failures from the source land in onError, and resetOnError sets it back to null.
 */
package com.renbevo.vooop.ui.createdExam.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.renbevo.vooop.base.viewmodel.BaseViewModel
import com.renbevo.vooop.ui.createdExam.args.CreatedExamsArgs
import com.renbevo.vooop.ui.createdExam.epoxy.source.CreatedExamsPagingSource
import com.renbevo.vooop.ui.createdExam.model.CreatedExamsDto
import com.renbevo.vooop.ui.createdExam.repo.CreatedExamsRepo
import com.renbevo.vooop.utils.EncAndHash
import kotlinx.coroutines.flow.Flow
import com.renbevo.vooop.utils.PAGINATION_PAGE_SIZE

class CreatedExamsViewModel(
    private val createdExamsRepo: CreatedExamsRepo
) : BaseViewModel() {

    private var pagingSource: CreatedExamsPagingSource? = null
    private val _showLoading = MutableLiveData(false)
    private val _onError = MutableLiveData<Exception?>(null)

    val onError: LiveData<Exception?> = _onError

    /**
     * These args are built once per ViewModel. The token is read from EncAndHash at construction
     * time, and the page number is fixed at "1".
     */
    private val args = CreatedExamsArgs(
        userToken = EncAndHash.authorizeToken,
        pageNumber = "1",
        pageSize = PAGINATION_PAGE_SIZE
    )

    val showLoading: LiveData<Boolean>
        get() = _showLoading

    // Creates a new paging source when none exists yet or the previous one was invalidated
    private fun getPagingSource(): CreatedExamsPagingSource? {
        if (pagingSource == null || pagingSource!!.invalid) {
            // The callback stores any exception the source reports in _onError, which is how
            // paging failures reach observers of onError.
            pagingSource = CreatedExamsPagingSource(createdExamsRepo, args) { _onError.value = it }
        }
        return pagingSource
    }

    fun resetOnError() {
        // LiveData replays its last value to each new observer, so clearing it stops a handled
        // error from being delivered again.
        _onError.value = null
    }

    /**
     * The config asks for 10 items per page, which is set apart from the pageSize in args.
     * cachedIn keeps loaded pages in viewModelScope, so a collector that starts again later, such
     * as after a configuration change, reuses them.
     */
    val createdExamsFlow: Flow<PagingData<CreatedExamsDto.Result.CreatedExam>> = Pager(
        PagingConfig(
            pageSize = 10,
            enablePlaceholders = false
        )
    ) {
        // The !! cannot fail, because getPagingSource assigns a source whenever the field is null
        // or invalid before it returns.
        getPagingSource()!!
    }.flow.cachedIn(viewModelScope)
}
